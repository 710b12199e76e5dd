// Stand-in for the generated view binding of layout activity_account.
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views come through a public constructor, without the static inflate and bind methods of a
 * generated binding.
 */
public final class AccountBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button btnLogout;
    public final Button btnUnBind;
    public final TextView txtError;
    public final TextView txtExpirationDate;
    public final TextView txtPackage;
    public final TextView txtSN;

    public AccountBinding(LinearLayout root, Button btnLogout, Button btnUnBind, TextView txtError,
                          TextView txtExpirationDate, TextView txtPackage, TextView txtSN) {
        this.root = root;
        this.btnLogout = btnLogout;
        this.btnUnBind = btnUnBind;
        this.txtError = txtError;
        this.txtExpirationDate = txtExpirationDate;
        this.txtPackage = txtPackage;
        this.txtSN = txtSN;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
