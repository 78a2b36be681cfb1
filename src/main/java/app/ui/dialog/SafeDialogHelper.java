/*
 * Declares a static bind method that takes a SafeDialog listener and a dialog holder; its body is
 * empty.
 */
package app.ui.dialog;

public final class SafeDialogHelper
{
    public static void bind(SafeDialog.SafeDialogListener listener, DialogInterfaceHolder dg)
    {
    }
}
