/*
 * Lists the three states an ApiResource can report to its callers.
 */
package com.torrador.usaimi.data.Remote.beans.Base

enum class ApiStatus {
    SUCCESS, ERROR, LOADING
}
