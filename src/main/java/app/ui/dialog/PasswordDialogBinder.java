/*
 * Declares a static bind method that takes a password listener and a dialog holder; its body is
 * empty.
 */
package app.ui.dialog;

public final class PasswordDialogBinder
{
    public static void bind(PayPasswordDialog.OnPasswordListener listener, DialogInterfaceHolder dg)
    {
    }
}
