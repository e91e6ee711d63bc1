/*
 * Holds a media item's id, title and link; the no-argument constructor leaves all three as empty
 * strings.
 */
package com.seltalor.models

open class ISoundModel {
    var mediaId: String? = ""
    var title: String? = ""
    var link: String

    constructor(mediaId: String?, title: String?, link: String) {
        this.mediaId = mediaId
        this.title = title
        this.link = link
    }

    constructor() {
        link = ""
        title = ""
    }
}
