/*
 * Shows a ForumPost as an AbstractEntry. Each text property reads source again on every access,
 * and nullable fields become empty strings.
 */
package com.tz.gg.feed.pager

internal class ChannelGroup(
    title: String,
    val source: ForumPost,
) : AbstractEntry(title) {

    override val subtitle: String get() = source.user.orEmpty()
    override val summary: String get() = source.category.orEmpty()
    override val label: CharSequence get() = source.forum
    override val hint: CharSequence get() = source.formattedTime
    override val description: CharSequence get() = source.time
    override val tag: String get() = source.count.orEmpty()

    /**
     * Built once at construction with one ImageUrlBinder per tag URL, or an empty list when tags
     * is null.
     */
    override val items: List<ViewBinder> =
        source.tags?.map { ImageUrlBinder(it) }.orEmpty()
}
