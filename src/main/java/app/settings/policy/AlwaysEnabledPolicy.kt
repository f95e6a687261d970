package app.settings.policy

import home.main.page.MainActivity

class AlwaysEnabledPolicy : MainActivity() {

    override val isEnabled: Boolean
        get() = true
}
