/*
 * Answers two per-tag questions from a list of menu permission entries: may the user open it, and
 * should it be shown. Both methods scan the list in order. Only a matching entry whose check flag
 * is false and whose tips is "toast" (for access) or "hide" (for visibility) gives a negative
 * answer; unmatched tags pass. The list is a public field filled by callers, and both nested
 * holders hand out the same instance.
 */
package app.pos.support;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.rsp.QueryFunctionPermissionRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.res2.StringResources;

import java.util.ArrayList;
import java.util.List;

public class MenuPermissionChecker {
    /**
     * With an empty list every non-empty tag is allowed and visible.
     */
    public List<QueryFunctionPermissionRsp.DataBean.MenuInfoBean> menuInfos = new ArrayList<>();

    private MenuPermissionChecker() {
    }

    /**
     * 检查tag是否有访问权限
     * @return true：可访问；false：不可访问
     */
    public boolean checkPermission(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }

        for (QueryFunctionPermissionRsp.DataBean.MenuInfoBean infoBean : menuInfos) {
            String menuCode = infoBean.menuCode;
            if (tag.equals(menuCode) && !TextUtils.isEmpty(infoBean.tips)) {
                // Example: an entry {menuCode "pay", check false, tips "toast"} makes
                // checkPermission("pay") show a long toast and return false; with tips "hide" the
                // same entry returns true here and only isVisible hides it.
                if (tag.equals(menuCode) && !infoBean.check &&
                        //如果 tips 的值为 toast 或者 hide:
                        //1. 值为 toast - 跳转后不做任何处理 ,弹窗提示
                        //2. 值为 hide - 隐藏按钮
                        "toast".equals(infoBean.tips)) {
                    ToastUtils.showLong(StringResources.core_msg_permission_denial);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 检查模块是否显示
     * @return true：显示；false：隐藏
     */
    public boolean isVisible(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        } else  if ("ignore_config".equals(tag)) {
            return true;
        }
        for (QueryFunctionPermissionRsp.DataBean.MenuInfoBean infoBean : menuInfos) {
            String menuCode = infoBean.menuCode;
            if (tag.equals(menuCode) && !infoBean.check &&
                    "hide".equals(infoBean.tips)
                    //如果 tips 的值为 toast 或者 hide:
                    //1. 值为 toast - 跳转后不做任何处理 ,弹窗提示
                    //2. 值为 hide - 隐藏按钮
                    ) {
                return false;
            }
        }
        return true;
    }

    public static class PermissionCheckerHolder {
        public static final MenuPermissionChecker instance = new MenuPermissionChecker();
    }

    public static class Holder {
        public static final MenuPermissionChecker INSTANCE = PermissionCheckerHolder.instance;
    }
}
