package app.action;

import android.os.Bundle;

/**
 * Something that carries a Bundle of arguments.
 */
public interface ArgsReader {
    Bundle getArgs();
}
