// Stand-in for the Material Dialogs library's MaterialDialog: a framework Dialog showing the custom
// view above a negative (android.R.id.button2) and a positive (android.R.id.button1) button. Its
// builder is a, its button callback i.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class MaterialDialog extends Dialog {

    public interface i {
        void onClick(MaterialDialog dialog, b which);
    }

    private MaterialDialog(a builder) {
        super(builder.context);
        setCancelable(builder.cancelable);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(builder.customView);
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.END);
        // Both buttons are always added, even without text; the library hides a button that has
        // none.
        addButton(buttons, android.R.id.button2, builder.negativeText, builder.negativeColor, builder.negativeCallback, b.NEGATIVE);
        addButton(buttons, android.R.id.button1, builder.positiveText, builder.positiveColor, builder.positiveCallback, b.POSITIVE);
        layout.addView(buttons);
        setContentView(layout);
    }

    private void addButton(LinearLayout buttons, int id, CharSequence text, int color, final i callback, final b which) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(v -> {
            // The dialog stays open here, unlike the library, whose buttons close it after the
            // callback by default.
            if (callback != null) callback.onClick(this, which);
        });
        buttons.addView(button);
    }

    public static class a {
        private final Context context;
        private boolean cancelable = true;
        private View customView;
        private CharSequence positiveText, negativeText;
        private int positiveColor, negativeColor;
        private i positiveCallback, negativeCallback;

        public a(Context context) {
            this.context = context;
        }

        public a a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * wrapInScrollView is ignored; the library wraps the view in a ScrollView when it is true.
         */
        public a a(View view, boolean wrapInScrollView) {
            customView = view;
            return this;
        }

        public a a(CharSequence text) {
            positiveText = text;
            return this;
        }

        public a b(CharSequence text) {
            negativeText = text;
            return this;
        }

        public a a(int color) {
            positiveColor = color;
            return this;
        }

        public a b(int color) {
            negativeColor = color;
            return this;
        }

        public a a(i callback) {
            positiveCallback = callback;
            return this;
        }

        public a b(i callback) {
            negativeCallback = callback;
            return this;
        }

        public MaterialDialog c() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
