/*
 * Shows a list of server names for the user to pick one from, and reports the pick. newInstance
 * places the names in the fragment's arguments. When the lazy view is created, the layout is set
 * and the names are wrapped into beans that feed a single-selection list. A click on a row toggles
 * that row and clears all the others, and selectedBean tracks the result. The commit button posts
 * the chosen name on the default EventBus and finishes the activity, or calls T.show if nothing is
 * chosen.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.shop.adapter.ServerItemViewProvider;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.T;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:选择区服
 */

public class SelectServerFragment extends AutoLazyFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<String> serverNames;

    MultiTypeAdapter adapter;
    Items items = new Items();
    private ServerItemViewProvider provider;
    private List<ServerNameBean> serverBeans = new ArrayList<>();

    /**
     * The list is cast to ArrayList to go into the Bundle. Passing any other List implementation
     * throws ClassCastException here.
     */
    public static SelectServerFragment newInstance(List<String> serverNames) {
        SelectServerFragment fragment = new SelectServerFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("servernameList", (ArrayList<String>) serverNames);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // loadServers uses recyclerView, so it is called only after the layout is set here.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_select_server);

        loadServers();
    }

    /**
     * Runs once from onCreateViewLazy. It wraps each name in a bean in argument order and fills the
     * list. An empty argument list shows no rows, so commit can never find a selection.
     */
    private void loadServers() {

        serverNames = getArguments().getStringArrayList("servernameList");
        for (String serverName : serverNames) {
            ServerNameBean bean = new ServerNameBean();
            bean.serverName = serverName;
            serverBeans.add(bean);
        }

        items.addAll(serverBeans);

        recyclerView.setLayoutManager(new MyLinearLayoutManager(this.mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());

        adapter = new MultiTypeAdapter(items);
        provider = new ServerItemViewProvider();
        adapter.register(ServerNameBean.class, provider);
        recyclerView.setAdapter(adapter);

        provider.setOnItemClickListener(new ServerItemViewProvider.OnItemClickListener<ServerNameBean>() {
            @Override
            public void onItemClick(ServerNameBean bean) {

                // Example with rows A, B, C and nothing selected: clicking B sets it true. The
                // loop then leaves A false, sets B true with selectedBean = B, and sets C false.
                // Clicking B again turns it false and sets selectedBean to null.
                bean.isSelected = !bean.isSelected;

                // single selection: only the clicked server keeps its state, all others are cleared
                for (int i=0; i<items.size(); i++){
                    // The cast holds because only ServerNameBean objects are ever added to items.
                    ServerNameBean rowBean = (ServerNameBean) items.get(i);
                    // Rows are matched by name, not by identity. If two rows share a name, both
                    // take the clicked state.
                    if (bean.serverName.equals(rowBean.serverName)){
                        rowBean.isSelected = bean.isSelected;
                        if (bean.isSelected){
                            selectedBean = bean;
                        }else{
                            selectedBean = null;
                        }
                    }else{
                        rowBean.isSelected = false;
                    }
                }

                // A full refresh is used because any row's state may have changed in the loop.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({com.quasanex.app.huov7.R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.quasanex.app.huov7.R.id.tv_commit:{
                // selectedBean is non-null only while some row is selected, so an empty or
                // unselected list always ends in the T.show branch.
                if (selectedBean != null){
                    EventBus.getDefault().post(new SelectServerEvent(selectedBean.serverName));
                    getActivity().finish();
                }else{
                    T.show(mContext, "请您选择区服");
                }
            }
            break;
        }
    }

    /**
     * This is written only by the row click listener and read only by the commit handler.
     */
    private ServerNameBean selectedBean;
    @NotProguard
    public class ServerNameBean{
        public String serverName;
        public boolean isSelected;
    }
}
