/*
 * Exposes four typed SharedPreferences entries as properties. Each getter reads its key and
 * returns a default when the key is missing. Each setter writes its key with apply, which saves
 * asynchronously, so a read straight after a write already sees the new value.
 */
package com.brisadex.myboss

import android.content.SharedPreferences

class PreferencesHelper(private val preferences: SharedPreferences) {

    var uid: String?
        get() {
            return preferences.getString(UID_KEY, null)
        }
        set(value) {
            with (preferences.edit()) {
                // Per SharedPreferences, putString with null removes the key, so the getter then
                // returns null.
                putString(UID_KEY, value)
                apply()
            }
        }

    var pushToken: String?
        get() {
            return preferences.getString(PUSH_TOKEN_KEY, null)
        }
        set(value) {
            with (preferences.edit()) {
                putString(PUSH_TOKEN_KEY, value)
                apply()
            }
        }

    var deliveryNotificationsEnabled: Boolean
        get() {
            // Delivery notifications count as on until set, while top offers below count as off.
            return preferences.getBoolean(DELIVERY_NOTIFICATIONS_KEY, true)
        }
        set(value) {
            with (preferences.edit()) {
                putBoolean(DELIVERY_NOTIFICATIONS_KEY, value)
                apply()
            }
        }

    var topOffersNotificationsEnabled: Boolean
        get() {
            return preferences.getBoolean(TOP_OFFERS_NOTIFICATIONS_KEY, false)
        }
        set(value){
            with (preferences.edit()){
                putBoolean(TOP_OFFERS_NOTIFICATIONS_KEY, value)
                apply()
            }
        }

    companion object {
        private const val UID_KEY = "UID"
        private const val PUSH_TOKEN_KEY = "PUSH_TOKEN"
        private const val DELIVERY_NOTIFICATIONS_KEY = "DELIVERY_NOTIFICATIONS"
        private const val TOP_OFFERS_NOTIFICATIONS_KEY = "TOP_OFFERS_NOTIFICATIONS"

    }
}
