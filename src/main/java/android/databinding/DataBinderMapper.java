package android.databinding;

import jp.co.norlerio.riaju.R;

/**
 * What the data binding compiler generates for the app: from a layout id (or its root tag) to the
 * layout's binding class. It lists the bindings that are in the build.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case R.layout.activity_telephone:
                    return jp.co.norlerio.riaju.databinding.ActivityTelephoneBinding.bind(view, bindingComponent);
                case R.layout.activity_twitter:
                    return jp.co.norlerio.riaju.databinding.ActivityTwitterBinding.bind(view, bindingComponent);
                case R.layout.review:
                    return jp.co.norlerio.riaju.databinding.ReviewBinding.bind(view, bindingComponent);
        }
        return null;
    }

    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        final int code = tag.hashCode();
        switch(code) {
            case 1153996618: {
                if(tag.equals("layout/activity_telephone_0")) {
                    return R.layout.activity_telephone;
                }
                break;
            }
            case 1231736633: {
                if(tag.equals("layout/activity_twitter_0")) {
                    return R.layout.activity_twitter;
                }
                break;
            }
            case 1985667662: {
                if(tag.equals("layout/review_0")) {
                    return R.layout.review;
                }
                break;
            }
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
