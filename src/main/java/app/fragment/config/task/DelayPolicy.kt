/*
 * Maps a level to a delay: level 1 gives 150, every other level gives 0.
 */
package app.fragment.config.task

private const val NO_DELAY: Long = 0L

private const val DELAY_AFTER_AD: Long = 150L

object DelayPolicy {
    fun getDelay(level: Int): Long {
        when (level) {
            1 -> return DELAY_AFTER_AD
            else -> return NO_DELAY
        }
    }
}
