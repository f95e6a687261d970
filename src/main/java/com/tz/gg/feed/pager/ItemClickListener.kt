/*
 * Package-local interface that adds nothing to OnItemClickListener.
 */
package com.tz.gg.feed.pager

import com.tz.gg.zz.feed.item.OnItemClickListener

interface ItemClickListener : OnItemClickListener
