/*
 * Keeps a stored flag so the app subscribes to its single messaging topic only while that flag is
 * unset: subscribeToFirebaseTopic reads the flag from Prefs, asks FirebaseMessaging to subscribe,
 * and writes the flag back through saveIsSubscribedToTopic once the subscription succeeds.
 */
package com.torrador.usaimi.firebase

import com.zenvitor.utilities.Prefs
import com.zenvitor.utilities.SharedUtility
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging

object FirebaseUtil {
    @JvmStatic
    var FireBaseTopicSubscribedKey = "FireBaseTopicSubscribedKey"
    @JvmStatic
    var FireBaseTopic = "salsal"


    @JvmStatic
    fun saveIsSubscribedToTopic(isSubscribedToTopic: Boolean) {
        Prefs.putBooleanNow(FireBaseTopicSubscribedKey, isSubscribedToTopic)
    }

    @JvmStatic
    fun isSubscribedToTopic(): Boolean {
        return Prefs.getBoolean(FireBaseTopicSubscribedKey)
    }


    @JvmStatic
    fun subscribeToFirebaseTopic() {
        if (!isSubscribedToTopic()) {
            FirebaseMessaging.getInstance()
                .subscribeToTopic(FireBaseTopic)
                .addOnSuccessListener(
                    OnSuccessListener<Void> {
                        // A failed subscription writes no flag, so the next call tries again.
                        saveIsSubscribedToTopic(true)
                        SharedUtility.logMessage("subscribeToFirebaseTopic", "Success")
                    })
        }
    }
}
