/*
 * Abstract type that only adds ResultCallback to subclasses, with no members.
 */
package com.tz.gg.feed.pager

internal abstract class BaseConfig : ResultCallback
