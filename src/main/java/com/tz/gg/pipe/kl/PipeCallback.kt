package com.tz.gg.pipe.kl

/**
 * The pipe's side of a routed flow, handed to [app.flow.fragment.FragmentProvider.createFragment].
 */
interface PipeCallback
