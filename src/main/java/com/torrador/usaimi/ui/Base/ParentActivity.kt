/*
 * Abstract activity that inflates the parent layout, hands its drawer, progress bar, bottom
 * navigation bar and content container to the base class, and tracks whether it is in the
 * foreground. openThisFragment stacks screens in the container: when fragments already exist it
 * hides one earlier screen and adds the new one on top, otherwise it replaces the container
 * content. Each transaction goes on the back stack under the fragment's class name.
 */
package com.torrador.usaimi.ui.Base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.torrador.usaimi.R
import com.torrador.usaimi.databinding.ActivityParentBinding
import com.torrador.usaimi.ui.custom_views.MyBottomView
import com.torrador.usaimi.ui.fragments.AudioDetailsFrg
import com.torrador.usaimi.ui.fragments.FavoriteFrg
import com.torrador.usaimi.ui.fragments.NotesFrg
import com.torrador.usaimi.ui.fragments.VideoDetailsFrg
import com.zenvitor.base_act_frg.myapp.BaseFragment
import com.zenvitor.base_act_frg.myapp.BaseParentActivity

abstract class ParentActivity : BaseParentActivity() {
    lateinit var binding: ActivityParentBinding

    /**
     * True between onResume and onPause, so other code can tell whether this activity is in the
     * foreground.
     */
    var isOpen = false

    override val progressBarView: ViewGroup
        get() = findViewById<View>(R.id.view_progress_bar) as ViewGroup

    override val drawerLayout: DrawerLayout
        get() = binding.drawerLayout

    fun showBottomNavBar() {
        bottomNavBar.visibility = View.VISIBLE
    }


    fun hideBottomNavBar() {
        bottomNavBar.visibility = View.GONE
    }

    val bottomNavBar: MyBottomView
        get() = binding.btmNavBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so drawerLayout and bottomNavBar throw if read before this line,
        // and progressBarView only finds its view after setContentView.
        binding = ActivityParentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {

            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })

        disableMenuFunction()
    }

    override fun onResume() {
        super.onResume()
        isOpen = true
    }

    override fun onPause() {
        super.onPause()
        isOpen = false
    }

    override fun openThisFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        var fragmentTransaction = fragmentManager.beginTransaction()
        // Example: with fragments [Home, AudioDetails] the loop starts at index 1, skips
        // AudioDetails, hides Home and stops, so detail screens are left as they are.
        if (fragmentManager.fragments.size > 0) {
            // Hide the topmost base fragment, skipping detail, favorite and notes screens
            var i = fragmentManager.fragments.size - 1
            while (i >= 0) {
                if (fragmentManager.fragments[i] is BaseFragment &&
                    fragmentManager.fragments[i] !is AudioDetailsFrg &&
                    fragmentManager.fragments[i] !is VideoDetailsFrg &&
                    fragmentManager.fragments[i] !is FavoriteFrg &&
                    fragmentManager.fragments[i] !is NotesFrg
                ) {
                    fragmentTransaction.hide(fragmentManager.fragments[i])
                    break
                }
                i--
            }
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
            // add keeps the hidden fragment alive, so popping the back stack undoes the hide and
            // shows it again; if the loop matched nothing, no fragment is hidden.
            fragmentTransaction.add(this.containerID, fragment, fragment.javaClass.name)
        } else {
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
            fragmentTransaction.replace(this.containerID, fragment, fragment.javaClass.name)
        }
        fragmentTransaction.commit()
    }


    override val containerID: Int
        get() = R.id.parentview_lnr_content
}
