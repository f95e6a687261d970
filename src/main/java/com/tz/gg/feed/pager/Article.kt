package com.tz.gg.feed.pager

/** The feed's names for the message server's types: an article is a [ForumPost], a channel tab a [StatusResult]. */
typealias Article = ForumPost

typealias ArticleSummary = StatusResult
