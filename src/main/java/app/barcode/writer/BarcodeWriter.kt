package app.barcode.writer

/**
 * The graph's module of the barcode (loyalty code) bindings.
 * The application component (app.di2.AppComponent) is handed one instance when it is made and
 * keeps it; the bindings it provides carry no state of their own.
 */
class BarcodeWriter
