package app.task

/** A view model whose launched body of kind 6 is one scan-and-lookup pass (the receipt camera). */
interface ScanPass {
    suspend fun scanAndLookUp()
}
