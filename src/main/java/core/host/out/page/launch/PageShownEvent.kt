package core.host.out.page.launch

/** Posted on the EventBus when a host has shown its page. */
class PageShownEvent
