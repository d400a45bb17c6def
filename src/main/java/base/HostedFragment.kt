package base

/** A fragment hosted as a destination of a home-screen activity (marker). */
interface HostedFragment
