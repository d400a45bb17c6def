package app.files

/** What [PendingInsertLambda] did with a game asked to be queued for download. */
enum class PendingInsertResult {
    PENDING_LIST_FULL,
    PENDING_EXIST_AND_IS_DOWNLOADING,
    PENDING_EXIST_ALREADY,
    PENDING_INSERTED,
}
