/*
 * Subclasses MainActivity so that isEnabled always returns true.
 */
package app.settings.policy

import app.launcher.MainActivity

class AlwaysEnabledPolicy : MainActivity() {

    override val isEnabled: Boolean
        get() = true
}
