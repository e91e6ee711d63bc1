/*
 * Renders a right-to-left HTML page in an inflated web view. The constructors inflate the binding
 * and then initialise the inner view. setSearchTitleText and setItemDetailsText first set the
 * page-load flag and the JavaScript bridge on that view. They then call setWebText, which fills a
 * template's placeholders with the user's font size, font type and colour, appends the text and
 * closing tags, and loads the result.
 */
package com.torrador.usaimi.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torrador.usaimi.R
import com.torrador.usaimi.databinding.ViewHtmlBinding
import com.torrador.usaimi.utils.JSInterFaceUtil
import com.torrador.usaimi.utils.MyAppSettings
import com.torrador.usaimi.utils.MyConstants
import com.zenvitor.utilities.AppFont
import com.zenvitor.utilities.IItemClickedListener

class HtmlView : LinearLayout {

    lateinit var binding: ViewHtmlBinding

    constructor(context: Context) : super(context) {
        // Inflation attaches the layout to this view and must come first, because init() runs on
        // the view that the binding holds.
        initUi(context)
        binding.viewWebv.init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initUi(context)
        binding.viewWebv.init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initUi(context)
        binding.viewWebv.init()
    }

    private fun initUi(context: Context) {
        binding = ViewHtmlBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val myClickableWebView: MyClickableWebView
        get() = binding.viewWebv

    fun setSearchTitleText(
        context: Context,
        text: String,
        notifyPageLoad: Boolean,
        jsInterFaceUtil: JSInterFaceUtil?
    ) {
        binding.viewWebv.setNotifyPageLoad(notifyPageLoad)
        binding.viewWebv.setJsInterFaceUtil(jsInterFaceUtil)
        // Search titles always get search-word colouring and the search font colour.
        setWebText(context, text, true, true)
    }

    fun setItemDetailsText(
        context: Context,
        text: String?,
        hasSearchWord: Boolean,
        notifyPageLoad: Boolean,
        jsInterFaceUtil: JSInterFaceUtil?
    ) {
        binding.viewWebv.setNotifyPageLoad(notifyPageLoad)
        binding.viewWebv.setJsInterFaceUtil(jsInterFaceUtil)
        // Item details use the default font colour, and search-word colouring depends on
        // hasSearchWord.
        setWebText(context, text, hasSearchWord, false)
    }

    fun setWebText(
        context: Context,
        text: String?,
        hasSearchWord: Boolean,
        isSearchView: Boolean
    ) {
        val fontSize: Int = MyAppSettings.getFontSize()
        var webFontSize: Int = fontSize
        // On tablets the size grows by a fixed step, so a setting of 16 becomes 16 plus
        // MyConstants.FontSizeAddTablet.
        if (context.resources.getBoolean(R.bool.isTablet)) webFontSize = fontSize + MyConstants.FontSizeAddTablet
        var fullHtml: String = MyConstants.WebHtmlInitTag.replace(
            MyConstants.WebFontSize,
            "" + webFontSize
        )
        fullHtml = fullHtml.replace(AppFont.WebFont1.toRegex(), webFont)
        // The template is non-null, so getFontColor returns non-null here and the assertion holds.
        fullHtml = getFontColor(fullHtml, isSearchView)!!
        var str: String? = text
        if (hasSearchWord) {
            str = text?.replace(
                MyConstants.WebViewSearchWordFontColorKey,
                MyConstants.WebViewSearchWordFontColor
            )
        }
        fullHtml = fullHtml.replace("HTML_DIRECTION".toRegex(), "rtl")
        // An empty text centres the last line, while a null or non-empty text aligns it right.
        if (str != null && str.isEmpty()) {
            fullHtml = fullHtml.replace("LAST_LINE_TEXT_ALIGN".toRegex(), "center")
        } else {
            fullHtml = fullHtml.replace("LAST_LINE_TEXT_ALIGN".toRegex(), "right")
        }
        // The text itself may hold the same alignment and colour placeholders, and they are filled
        // the same way as in the template.
        if (str != null && !str.isEmpty())
            str = getFontColor(
                str.replace("LAST_LINE_TEXT_ALIGN".toRegex(), "right"),
                isSearchView
            )
        fullHtml += str ?: ""
        // Closes the font, paragraph, div, body and html elements, which the template is expected
        // to open before the text.
        fullHtml += "</font></p></div></body></html>"
        // The asset base URL lets relative references in the HTML resolve to files in the app's
        // assets.
        binding.viewWebv.loadDataWithBaseURL(
            "file:///android_asset/",
            fullHtml,
            "text/html",
            "utf-8",
            null
        )
    }

    /**
     * Returns null only when str is null; otherwise the colour placeholder is replaced with the
     * search colour or the default colour.
     */
    private fun getFontColor(str: String?, isSearchView: Boolean): String? {
        val fullHtml: String?
        if (!isSearchView) fullHtml = str?.replace(
            MyConstants.WebFontColor,
            MyConstants.WebViewDefaultFontColor
        )
        else fullHtml = str?.replace(
            MyConstants.WebFontColor,
            MyConstants.WebViewDefaultSearchFontColor
        )
        return fullHtml
    }

    /**
     * Attaching a listener also turns on click handling, so callers need no separate
     * enableClickTouch call.
     */
    fun setWebClickListener(iItemClickedListener: IItemClickedListener?, data: Any?) {
        binding.viewWebv.setWebClickListener(iItemClickedListener, data)
        enableClickTouch()
    }

    fun enableClickTouch() {
        binding.viewWebv.setClickTouch(true)
    }

    private val webFont: String
        get() {
            val fontName: String = MyAppSettings.getFontType()

            return fontName
        }
}
