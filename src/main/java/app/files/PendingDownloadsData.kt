package app.files

import catalog.DownloadItem

/** The pending downloads (rows of `pending_downloads` not downloaded yet), as the home badge and the downloads list show them. */
data class PendingDownloadsData(@JvmField val items: List<DownloadItem>)
