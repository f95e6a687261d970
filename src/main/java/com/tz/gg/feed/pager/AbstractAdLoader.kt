/*
 * Declares an abstract base type that implements ResultCallback and adds no members.
 */
package com.tz.gg.feed.pager

abstract class AbstractAdLoader : ResultCallback
