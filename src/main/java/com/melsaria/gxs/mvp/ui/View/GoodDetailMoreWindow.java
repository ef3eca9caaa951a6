/*
 * Shows a small dropdown menu of four entries in a PopupWindow below an anchor view and dims the
 * host Activity while it is open. Callers take the shared instance from builder(), call bindView
 * with an Activity context to build the list and window settings, set a callback with
 * bindPosition, then call show(anchor). Picking an item reports its index and title to
 * IClickPosition and dismisses the window. Dismissing restores the window alpha, calls menuClose
 * and drops the shared instance, so the next builder() call makes a new window.
 */
package com.melsaria.gxs.mvp.ui.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melsaria.gxs.BaseApplication;
import com.melsaria.gxs.R;
import com.xinhuamm.xinhuasdk.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailMoreWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private Context mContext;
    /**
     * Icon for each row, indexed by data position; it has one more entry than the four titles
     * bindView adds.
     */
    private int[] resIds = new int[]{R.drawable.good_detail_message,R.drawable.good_detail_home, R.drawable.good_detail_search, R.drawable.good_detail_attention, R.drawable.good_detail_recording};
    private int currentPosition = 0;

    RecyclerView menuList;
    MenuAdapter menuAdapter;
    IClickPosition callback;

    /**
     * One shared window until it is dismissed. mContext and callback belong to the last bindView and bindPosition calls.
     */
    static GoodDetailMoreWindow menuWindow;
    public static GoodDetailMoreWindow builder(){
        if(menuWindow ==null) menuWindow = new GoodDetailMoreWindow();
        return menuWindow;
    }

    public GoodDetailMoreWindow bindView(Context context){
        mContext = context;

        View view = LayoutInflater.from(mContext).inflate(R.layout.good_detail_more_menu,null,false);

        menuList = (RecyclerView) view.findViewById(R.id.menuList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        menuList.setLayoutManager(layoutManager);

        menuAdapter = new MenuAdapter();
        menuAdapter.setOnItemClickListener(this);

        // Empty 10dp header and footer views pad the list at top and bottom. The header moves
        // every row's layout position up by one, which convert allows for.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiUtils.dip2px(mContext, 10));
        View headerView = new View(mContext);
        headerView.setLayoutParams(params);
        View footerView = new View(mContext);
        footerView.setLayoutParams(params);

        menuAdapter.addHeaderView(headerView);
        menuAdapter.addFooterView(footerView);

        menuList.setAdapter(menuAdapter);

        List<String> datas = new ArrayList<>();
        datas.add("消息");
        datas.add("首页");
        datas.add("搜索");
        datas.add("我的收藏");

        menuAdapter.replaceData(datas);
        menuAdapter.notifyDataSetChanged();

        this.setContentView(view);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
                if(callback!=null) callback.menuClose();
                // The shared instance is cleared only if it is still this window, so a newer
                // instance is not dropped.
                if(menuWindow == GoodDetailMoreWindow.this) menuWindow = null;
            }
        });

        // Four rows at 50dp each plus 40dp gives 240dp, converted to pixels.
        int height = UiUtils.dip2px(mContext, datas.size() * 50) + UiUtils.dip2px(mContext, 40);
        // 设置弹出窗体的宽高
        this.setWidth(WIDTH);
        this.setHeight(height);
        // Being focusable and outside-touchable lets a touch outside or a back press dismiss the
        // popup, which runs the dismiss listener above.
        this.setFocusable(true);


        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        return this;
    }


    /**
     * Computed at construction from the application instance, so BaseApplication must already be
     * available when builder() first creates the window.
     */
    private final int WIDTH = UiUtils.dip2px(BaseApplication.getInstance(),140);
    private final int HEIGHT = UiUtils.dip2px(BaseApplication.getInstance(),120);
    /**
     * 调整窗口背景透明度
     *
     * @param alpha
     */
    private void darkenBackground(Float alpha) {
        // mContext must be the Activity passed to bindView, or the cast fails. The alpha applies
        // to the whole Activity window.
        WindowManager.LayoutParams lp = ((Activity)mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity)mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity)mContext).getWindow().setAttributes(lp);
    }

    public void show(View anchor){
        darkenBackground(0.7f);
        // The x offset is -140dp + 30dp = -110dp, which pulls the 140dp-wide menu left so it ends
        // 30dp past the anchor's left edge.
        showAsDropDown(anchor, -WIDTH+UiUtils.dip2px(BaseApplication.getInstance(),30), 0);
    }

    public GoodDetailMoreWindow bindPosition(IClickPosition callback){
        this.callback = callback;
        return this;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentPosition = position;

        if(callback!=null) callback.menuIndex(position, menuAdapter.getItem(position));

        menuAdapter.notifyDataSetChanged();
        // Dismissing runs the listener set in bindView, so menuClose follows menuIndex.
        this.dismiss();
    }


    private class MenuAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

        public MenuAdapter() {
            super(R.layout.good_detail_more_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, String item) {
            TextView textView = baseViewHolder.getView(R.id.tvItemName);
            textView.setText(item);

            // 位置 0 是头部视图，图标下标需减一
            int layoutPosition = baseViewHolder.getLayoutPosition();
            ImageView ivIcon = baseViewHolder.getView(R.id.ivIcon);
            ivIcon.setImageResource(resIds[layoutPosition-1]);
        }
    }

    public interface IClickPosition{
        void menuIndex(int index, String title);
        void menuClose();
    }
}
