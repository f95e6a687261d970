package core.host.out.page.view.fragment

/** A page that wants to know when its host activity stops. */
interface HostFragment {
    fun onHostStop()
}
