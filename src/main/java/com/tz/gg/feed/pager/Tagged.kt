package com.tz.gg.feed.pager

internal interface Tagged
