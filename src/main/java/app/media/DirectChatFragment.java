/*
 * Opens a chat with a phone number that need not be a saved contact. When the send button is
 * tapped, the click handler joins the picker's country code to the typed number and URL-encodes
 * the message text. It builds a send URL from these and fires an ACTION_VIEW intent limited to one
 * app package. The context saved in onCreateView is what the handler later uses, so that method
 * must have run before any click.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.ralvizo.whatsweb.R;

import java.net.URLEncoder;

public class DirectChatFragment extends Fragment {

    public CountryCodePicker countryPicker;

   public Context context;


    public DirectChatFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Kept for the click handler, which needs it both for a package manager and to start the
      // activity.
      context = container.getContext();
        return inflater.inflate(R.layout.fragment_direct, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {


        EditText  mobileno = view.findViewById(R.id.mobileno);
        EditText message = view.findViewById(R.id.message);
        Button btn_send = view.findViewById(R.id.btn_send);
        countryPicker = view.findViewById(R.id.ccp);


        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // Read inside the click, so the country shown when send is tapped is the one used.
              String selectedCode = countryPicker.getSelectedCountryCode();

                String number = mobileno.getText().toString();
                String msg = message.getText().toString();

              // The phone value is the picker's country code joined with the typed number. The
              // number is not encoded.
              String num = selectedCode + number;

                String url = "";
                PackageManager packageManager = context.getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);
                try {

                    // Only the message is encoded, so text "hi there" ends the query as
                    // text=hi+there because URLEncoder turns spaces into plus signs. Naming the
                    // charset declares UnsupportedEncodingException, which the catch below
                    // absorbs.
                    url = "https://api.whatsapp.com/send?phone=" + num + "&text=" + URLEncoder.encode(msg, "UTF-8");
                    // Pinning the package keeps the intent from being offered to other apps, such
                    // as a browser, that could also open the URL.
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    // When no activity in that package handles the intent, resolveActivity gives
                    // null and the tap has no visible effect.
                    if (i.resolveActivity(packageManager) != null) {
                        context.startActivity(i);
                    }
                } catch (Exception e) {
                    // Any failure while building or starting the intent is printed and otherwise
                    // dropped.
                    e.printStackTrace();
                }

            }
        });

    }
}
