package com.vellafen.apiimpl.news

/** The news page's settings: the view its sub-page (list, category tabs or content feed) is put into. */
object ProxyConfig {
    val CONTAINER_ID = R.id.news_container
}
