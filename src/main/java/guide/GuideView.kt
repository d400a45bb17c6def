package guide

/** The guide screen as its presenter drives it. */
interface GuideView {
    /** Shows the next page of the guide, or closes the guide after the last one. */
    fun showNextStep()

    /** Leaves the guide. */
    fun closeGuide()
}
