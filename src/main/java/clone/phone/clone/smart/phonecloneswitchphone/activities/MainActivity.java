/*
 * Home screen: its two cards start SendDataActivity and ReceiveDataActivity. On a fresh start it
 * asks for every permission the manifest declares.
 */
package clone.phone.clone.smart.phonecloneswitchphone.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import clone.phone.clone.smart.phonecloneswitchphone.R;

/**
 * Home: opens the send side or the receive side.
 */
public class MainActivity extends BaseActivity {
    private static final int REQUEST_PERMISSIONS_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.card_send).setOnClickListener(v -> startActivity(new Intent(this, SendDataActivity.class)));
        findViewById(R.id.card_receive).setOnClickListener(v -> startActivity(new Intent(this, ReceiveDataActivity.class)));
        // savedInstanceState is null only on a fresh creation, so a rotation does not ask for
        // permissions again.
        if (savedInstanceState == null) {
            // The system asks only for the dangerous ones among the manifest's permissions.
            try {
                String[] permissions = getPackageManager()
                        .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS_CODE);
            } catch (PackageManager.NameNotFoundException e) {
                // The lookup is for this app's own package; a failure is only printed, and no
                // permissions are requested.
                e.printStackTrace();
            }
        }
    }
}
