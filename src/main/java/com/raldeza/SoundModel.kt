/*
 * An ISoundModel with an isLocal flag, which playback code sets when the sound has a local copy.
 */
package com.raldeza

import com.seltalor.models.ISoundModel

class SoundModel : ISoundModel {
    var isLocal = false

    constructor() : super()

    constructor(
            mediaId: String?,
            title: String,
            link: String
    ) : super(mediaId, title, link)
}
