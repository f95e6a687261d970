package app.config.xml

/**
 * Reads the system's version property (the kernel's version).
 */
class SystemPropertyReader {

    fun read(): String = System.getProperty("os.version").orEmpty()
}
