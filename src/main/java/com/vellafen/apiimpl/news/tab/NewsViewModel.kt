package com.vellafen.apiimpl.news.tab

import com.vellafen.api.base.BaseViewModel

internal class NewsViewModel : BaseViewModel() {


}
