// Stand-in for the JVerification SDK (one-key login service, not rebuilt): the look of its auth page.
// The builder keeps every setting by name; there is no auth page to draw here.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder setters record their values in a map under the setting's name, and build gives the
 * config its own copy of that map, which get reads back (null for a name never set).
 * setAppPrivacyColor stores both colours as one int array, and enableHintToast stores null when
 * disabled. Custom views collect in one list, each wired straight to its callback through a click
 * listener.
 */
public class JVerifyUIConfig {
    private final Map<String, Object> settings;

    private JVerifyUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public Object get(String name) {
        return settings.get(name);
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String v) { return set("authBGImgPath", v); }
        public Builder setNumFieldOffsetY(int v) { return set("numFieldOffsetY", v); }
        public Builder setSloganOffsetY(int v) { return set("sloganOffsetY", v); }
        public Builder setPrivacyTopOffsetY(int v) { return set("privacyTopOffsetY", v); }
        public Builder setPrivacyOffsetX(int v) { return set("privacyOffsetX", v); }
        public Builder setLogBtnOffsetY(int v) { return set("logBtnOffsetY", v); }
        public Builder setLogBtnOffsetX(int v) { return set("logBtnOffsetX", v); }
        public Builder setNavReturnImgPath(String v) { return set("navReturnImgPath", v); }
        public Builder setNavText(String v) { return set("navText", v); }
        public Builder setNavTextSize(int v) { return set("navTextSize", v); }
        public Builder setNavHidden(boolean v) { return set("navHidden", v); }
        public Builder setNavColor(int v) { return set("navColor", v); }
        public Builder setNavReturnBtnHeight(int v) { return set("navReturnBtnHeight", v); }
        public Builder setNavReturnBtnWidth(int v) { return set("navReturnBtnWidth", v); }
        public Builder setStatusBarTransparent(boolean v) { return set("statusBarTransparent", v); }
        public Builder setLogoHidden(boolean v) { return set("logoHidden", v); }
        public Builder setNumberColor(int v) { return set("numberColor", v); }
        public Builder setNumberSize(Number v) { return set("numberSize", v); }
        public Builder setNumberTextBold(boolean v) { return set("numberTextBold", v); }
        public Builder setLogBtnText(String v) { return set("logBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return set("logBtnTextColor", v); }
        public Builder setLogBtnImgPath(String v) { return set("logBtnImgPath", v); }
        public Builder setLogBtnHeight(int v) { return set("logBtnHeight", v); }
        public Builder setLogBtnWidth(int v) { return set("logBtnWidth", v); }
        public Builder setPrivacyState(boolean v) { return set("privacyState", v); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> v) { return set("privacyNameAndUrlBeanList", v); }
        public Builder setAppPrivacyColor(int base, int link) { return set("appPrivacyColor", new int[]{base, link}); }
        public Builder setPrivacyWithBookTitleMark(boolean v) { return set("privacyWithBookTitleMark", v); }
        public Builder setPrivacyNavTitleTextSize(int v) { return set("privacyNavTitleTextSize", v); }
        public Builder setPrivacyCheckboxSize(int v) { return set("privacyCheckboxSize", v); }
        public Builder setCheckedImgPath(String v) { return set("checkedImgPath", v); }
        public Builder setUncheckedImgPath(String v) { return set("uncheckedImgPath", v); }
        public Builder enableHintToast(boolean enable, Toast toast) { return set("hintToast", enable ? toast : null); }
        public Builder setNavReturnBtnHidden(boolean v) { return set("navReturnBtnHidden", v); }

        /** Custom views are kept in order under "customViews". */
        @SuppressWarnings("unchecked")
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            List<View> views = (List<View>) settings.computeIfAbsent("customViews", k -> new java.util.ArrayList<View>());
            views.add(view);
            if (callback != null) {
                view.setOnClickListener(v -> callback.onClicked(v.getContext(), v));
            }
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(new HashMap<>(settings));
        }
    }
}
