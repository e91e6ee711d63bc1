/*
 * Static helpers: turn an HTML string into styled text, reformat a UTC timestamp as a long
 * localized date, build plain-text share intents for audio and video items, show a no-connection
 * toast on the UI thread and delete the user database. shareMediaItem picks the audio or video
 * builder by runtime type. Both builders turn HTML into plain text through fromHtml before adding
 * their tail, then hand the intent to a system chooser.
 */
package com.torrador.usaimi.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.data.Remote.beans.MediaItem
import com.torrador.usaimi.data.Remote.beans.VideoItem
import com.torrador.usaimi.data.local.UserDb
import com.zenvitor.utilities.LanguageUtil

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class KotlinUtil{
   companion object {
      const val TIME_ZONE_GMT = "GMT"

      @JvmStatic
      fun destroyUserDb() {
         UserDb.destroyDataBase()
      }

      @Suppress("DEPRECATION")
      @JvmStatic
      fun fromHtml(html: String): Spanned {
         // From Android N on, the legacy mode flag gives the same result as the older one-argument
         // call, which is still used below N.
         return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
         } else {
            Html.fromHtml(html)
         }
      }

      @JvmStatic
      fun getTime(dateTxt: String): String {
         // Parsing stops after the seconds, so the microseconds and the trailing 'Z' are left out.
         // Parsing is pinned to GMT so the input is read as UTC.
         val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale(LanguageUtil.getAppLanguage()))
         dateFormat.timeZone = TimeZone.getTimeZone(TIME_ZONE_GMT)
         // The output shows the full weekday name, the day without a leading zero, the short month
         // name and a four-digit year, in the app language. No zone is set here, so it prints in
         // the device zone, and the day can differ from the UTC day near midnight.
         val sdfAr = SimpleDateFormat("EEEE, d MMM, yyyy", Locale(LanguageUtil.getAppLanguage()))
         // Input that does not match the pattern throws a ParseException to the caller, and any
         // text after the seconds is ignored.
         val date = dateFormat.parse(dateTxt)
         date?.let {
            return sdfAr.format(it)
         }
         return ""
      }

      @JvmStatic
      fun shareAudioItem(context: Context, audioItem: AudioItem, appName: String?, shareBy: String?){
         val share = Intent()
         share.action = Intent.ACTION_SEND
         share.type = "text/plain"
         // trim drops the trailing newline and spaces, so only the title goes through fromHtml.
         var content = "${audioItem.titleAr}\n    ".trim()
         var s = fromHtml(content).toString()
         s=s.replace("<br/>","\n")
         // The string resource is added straight after the title, with no separator.
         content = s + context.getString(R.string.share_audio_text)
         share.putExtra(Intent.EXTRA_TEXT, content)
         share.putExtra(Intent.EXTRA_SUBJECT, appName)
         context.startActivity(Intent.createChooser(share, shareBy))
      }

      @JvmStatic
      fun shareVideoItem(context: Context, videoItem: VideoItem, appName: String?, shareBy: String?){
         val share = Intent()
         share.action = Intent.ACTION_SEND
         share.type = "text/plain"
         // trim only cuts the outer ends, so the inner newline and spaces stay between title and
         // content until fromHtml treats them as HTML whitespace. A null content becomes an empty
         // string so "null" never shows up.
         var content = "${videoItem.titleAr}\n    ${videoItem.content ?: ""}\n    ".trim()
         var s = fromHtml(content).toString()
         s=s.replace("<br/>","\n")
         // clipCode becomes the video id parameter of a YouTube watch link, two line breaks below
         // the text.
         content = s + "\n\nhttps://www.youtube.com/watch?v=${videoItem.clipCode}"
         share.putExtra(Intent.EXTRA_TEXT, content)
         share.putExtra(Intent.EXTRA_SUBJECT, appName)
         context.startActivity(Intent.createChooser(share, shareBy))
      }

      @JvmStatic
      fun shareMediaItem(context: Context, mediaItem: MediaItem, appName: String?, shareBy: String?){
         // Any other MediaItem subtype matches no branch, so nothing is shared.
         when (mediaItem) {
            is AudioItem -> {
               shareAudioItem(context, mediaItem, appName, shareBy)
            }
            is VideoItem -> {
               shareVideoItem(context, mediaItem, appName, shareBy)
            }
         }
      }

      /**
       * This one has no JvmStatic, so Java callers must reach it through the Companion.
       */
      fun noNetworkConnection(appCompatActivity: AppCompatActivity){
         // Posting to the UI thread lets background callbacks call this. On the UI thread the
         // toast is shown at once.
         appCompatActivity.runOnUiThread {
            Toast.makeText(appCompatActivity, appCompatActivity.getString(R.string.noInternetConnection), Toast.LENGTH_LONG).show()
         }
      }

   }
}
