package hr

/** ML Kit's barcode scanner (com.google.mlkit.vision.barcode.BarcodeScanner) under its shrunk name. */
typealias a_2 = com.google.mlkit.vision.barcode.BarcodeScanner
