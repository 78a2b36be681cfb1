// Stands in for Luban (top.zibin:Luban:1.1.8), which Maven Central does not serve.
package top.zibin.luban;

/** Decides which files are compressed; a file it rejects is handed back as it is. */
public interface CompressionPredicate {
    boolean apply(String path);
}
