package base;

import android.app.Activity;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/** An activity whose content is its binding's root; back goes to onBack. */
public abstract class BaseActivity extends Activity {

    public abstract ViewBinding createBinding();

    public abstract void initView(Bundle bundle);

    public void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(createBinding().getRoot());
        initView(bundle);
    }

    @Override
    public void onBackPressed() {
        onBack();
    }
}
