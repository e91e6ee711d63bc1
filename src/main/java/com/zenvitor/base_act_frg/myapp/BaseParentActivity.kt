/*
 * Activity base for screens with an optional navigation drawer and one fragment container, both
 * named by subclasses. New fragments are added on top of a hidden predecessor and pushed on the
 * back stack. Back pops one entry and resumes the fragment now shown. removeAllOpenMain clears the
 * stack down to one root fragment.
 */
package com.zenvitor.base_act_frg.myapp

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.zenvitor.base_act_frg.BaseAppCompatActivity
import com.zenvitor.utilities.KeyBoardUtil

open class BaseParentActivity : BaseAppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge layout is set before super.onCreate. From Android R on the window flag is
        // used, below R the older layout flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }else{
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Both default to null, which turns every drawer method into a no-op.
     */
    open val progressBarView: ViewGroup?
        get() = null
    open val drawerLayout: DrawerLayout?
        get() = null

    fun onMenuPress() {
        if (drawerLayout != null) {
            if (!drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                KeyBoardUtil.hideSoftKeyboard(this)
                drawerLayout?.openDrawer(GravityCompat.START)
            } else {
                drawerLayout?.closeDrawer(GravityCompat.START)
            }
        }
    }

    fun closeDrawer() {
        if (drawerLayout != null) {
            if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
                drawerLayout?.closeDrawer(GravityCompat.START)
            }
        }
    }

    fun enableMenuFunction() {
        enableDrawerSwipe()
    }

    fun disableMenuFunction() {
        disableDrawerSwipe()
    }

    fun enableDrawerSwipe() {
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
    }

    fun disableDrawerSwipe() {
        drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Subclasses must override this with the container view id used by every transaction and
     * lookup.
     */
    open val containerID: Int
        get() = 0

    /**
     * Null when the container is empty. A fragment there that is not a BaseFragment makes the cast
     * throw.
     */
    val currentFragment: BaseFragment?
        get() = supportFragmentManager.findFragmentById(containerID) as BaseFragment?

    open fun openFragment(fragment: Fragment) {
        // Nothing opens when the shown fragment has the same class name, so one screen is never
        // stacked on itself. openFragmentToRepeat skips this check.
        if (currentFragment != null) {
            val currentFragment = currentFragment
            if ((if (currentFragment == null) "" else currentFragment.javaClass.name) != fragment.javaClass.name) {
                openThisFragment(fragment)
            }
        } else {
            openThisFragment(fragment)
        }
    }

    fun openFragmentToRepeat(fragment: Fragment) {
        if (currentFragment != null) {
            openThisFragment(fragment)
        } else {
            openThisFragment(fragment)
        }
    }

    open fun openThisFragment(fragment: Fragment) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The last fragment in the manager's list is hidden, not removed, so it keeps its state.
        // With no fragments yet, replace is used. Both paths push a back-stack entry named after
        // the class.
        if (supportFragmentManager.fragments.size > 0) {
            fragmentTransaction.hide(supportFragmentManager.fragments[supportFragmentManager.fragments.size - 1])
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
            fragmentTransaction.add(containerID, fragment, fragment.javaClass.name)
        } else {
            fragmentTransaction.addToBackStack(fragment.javaClass.name)
            fragmentTransaction.replace(containerID, fragment, fragment.javaClass.name)
        }
        fragmentTransaction.commit()
    }

    fun removeAllOpenMain(mainFragment: Fragment) {
        val openFragment: Boolean
        openFragment = if (currentFragment != null) {
            val frg: Fragment?
            frg = currentFragment
            (if (frg == null) "" else frg.javaClass.name) != mainFragment.javaClass.name
        } else true

        // After the stack is cleared, replace runs without addToBackStack, so the main fragment is
        // the root and back on it finishes the activity.
        if (openFragment) {
            clearBackStack()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(containerID, mainFragment, mainFragment.javaClass.name)
            fragmentTransaction.commit()
        }
    }

    private fun clearBackStack() {
        // The count is read once. Each popBackStackImmediate removes one entry at once, reversing
        // its hide and add.
        val count = supportFragmentManager.backStackEntryCount
        var i = 0
        while (i < count) {
            supportFragmentManager.popBackStackImmediate()
            i++
        }
    }

    override fun onBackPressed() {
        closeDrawer()
        KeyBoardUtil.hideSoftKeyboard(this)
        if (currentFragment != null) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
                // Hiding and showing do not move a fragment through its lifecycle, so onResume is
                // called directly on the fragment revealed by the pop.
                if (currentFragment != null) currentFragment!!.onResume() else finishAffinity()
            } else {
                // finishAffinity closes this activity and any below it in the task with the same
                // affinity.
                finishAffinity()
            }
        } else {
            finishAffinity()
        }
    }
}
