/*
 * Provides the shared search screen: a search bar, a results list and the empty-list and
 * results-count views, with subclasses supplying the actual query in searchData. Searching,
 * through the keyboard search key or the search icon, resets the page in the shared SearchFrgVM to
 * the first page, hides the keyboard and runs filterData. Result pages come back through
 * showResultList, which appends to the adapter so later pages accumulate. Clicking a row opens the
 * items pager with the id, category and type lists kept in the view model.
 */
package com.torrador.usaimi.Search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrador.usaimi.R;
import com.torrador.usaimi.data.Remote.RetrofitApiHelper;
import com.torrador.usaimi.data.Remote.beans.MediaItem;
import com.torrador.usaimi.databinding.FrgSearchBinding;
import com.torrador.usaimi.ui.Main.MainActivity;
import com.torrador.usaimi.utils.MyConstants;
import com.zenvitor.base_act_frg.myapp.BaseFragment;
import com.zenvitor.listeners.PaginationCallback;
import com.zenvitor.ui.adapters.GenericRecyclerViewAdapter;
import com.zenvitor.utilities.IItemClickedListener;
import com.zenvitor.utilities.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must implement searchData and are expected to pass each result page to
 * showResultList.
 */
public abstract class ISearchFragment extends BaseFragment implements IItemClickedListener, PaginationCallback {

    public GenericRecyclerViewAdapter adapter;
    /**
     * Shared empty list used to reset the result views; it is only read, never filled here.
     */
    public ArrayList emptyList = new ArrayList();
    LinearLayoutManager layoutManager;
    public FrgSearchBinding binding;
    /**
     * Holds the current page, the result count and the parallel item lists used when a row is
     * clicked.
     */
    SearchFrgVM frgVM;


    public GenericRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrgSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initVmWork() {
        // The view model is scoped to this fragment, so paging state survives configuration
        // changes.
        frgVM = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getContainerActivity().getApplication()))
                .get(SearchFrgVM.class);
    }

    @Override
    public void setWork() {

        layoutManager = new LinearLayoutManager(getContainerActivity(), LinearLayoutManager.VERTICAL, false);
        // initialize adapter
        adapter = new GenericRecyclerViewAdapter(getContainerActivity(), new GenericRecyclerViewAdapter.AdapterDrawData() {
            @Override
            public RecyclerView.ViewHolder getView(ViewGroup parent, int viewType) {
                return new SearchVH(getContainerActivity(), SearchVH.getView(getContainerActivity(), parent));
            }

            @Override
            public void bindView(GenericRecyclerViewAdapter adapter, RecyclerView.ViewHolder holder, Object item, int position) {

                SearchVH vh = (SearchVH) holder;
                // Passing this fragment as the listener routes row clicks to onItemClicked.
                vh.bindData(item, position, ISearchFragment.this);
            }
        });

        // set pagination callback
        adapter.setPaginationCallback(this);

        // set recycler adapter
        binding.rv.setAdapter(adapter);

        binding.searchBarContainer.edSearch.setHint(getString(R.string.search_hint));
        // Listeners are attached once, in setWork, after the adapter exists, because the clear
        // action calls adapter.clearData.
        searchActions();

    }

    public void searchActions() {

        /////////////////////////////////////////////// search bar /////////////////////////////////////////////////////////////////////
        // watch keyboard text change
        binding.searchBarContainer.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the clear icon only while the trimmed text is non-empty.
                String txtSearch = ISearchFragment.this.binding.searchBarContainer.edSearch.getText().toString();
                filterTextChange(txtSearch);
            }

            @Override
            public void afterTextChanged(Editable s) {

                // drop any character that is neither a letter nor whitespace
                for (int i = 0; i < s.toString().length(); i++) {
                    // Removing a character fires the text watchers again, and one toast is shown
                    // for each character removed; for example typing "ab1" leaves "ab" and one
                    // toast.
                    if (!Character.isWhitespace(s.charAt(i)) && !Character.isLetter(s.charAt(i))) {
                        s.replace(i, i + 1, "");
                        Toast.makeText(getContainerActivity(), ISearchFragment.this.getString(R.string.enter_valid_search_text), Toast.LENGTH_SHORT).show();

                    }
                }

            }
        });

        // watch KeyBoard enter click
        binding.searchBarContainer.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search key; any other action returns false so the
                // system handles it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // call search web service
                    frgVM.setCurrentPage(RetrofitApiHelper.InitPage);
                    KeyBoardUtil.hideSoftKeyboard(getContainerActivity());
                    String txtSearch = binding.searchBarContainer.edSearch.getText().toString().trim();
                    filterData(txtSearch);
                    return true;
                }
                return false;
            }
        });

        // watch search icon click
        binding.searchBarContainer.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frgVM.setCurrentPage(RetrofitApiHelper.InitPage);
                KeyBoardUtil.hideSoftKeyboard(getContainerActivity());
                String txtSearch = binding.searchBarContainer.edSearch.getText().toString().trim();
                filterData(txtSearch);
            }
        });

        // iv close clear search
        binding.searchBarContainer.ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden here right away; clearing the text afterwards also runs filterTextChange.
                binding.searchBarContainer.ivSearchClose.setVisibility(View.INVISIBLE);
                binding.lEmptyList.setVisibility(View.GONE);
                clearSearch();
            }
        });



        //////////////////////////////////////////////////  end search actions  //////////////////////////////////////////////////
    }

    private void filterTextChange(String s) {

        String query = s.trim();
        if (!query.isEmpty()) {
            binding.searchBarContainer.ivSearchClose.setVisibility(View.VISIBLE);

        } else {
            binding.searchBarContainer.ivSearchClose.setVisibility(View.GONE);

        }

    }

    public void clearSearch() {

        // Page reset first so the next search starts from the first page.
        frgVM.setCurrentPage(RetrofitApiHelper.InitPage);

        KeyBoardUtil.hideSoftKeyboard(getContainerActivity());

        // get adapter
        adapter.clearData();
        // clear text
        binding.searchBarContainer.edSearch.getText().clear();
        // With the adapter already empty, this call shows the empty-list layout, so the next line
        // hides it again and the screen is left blank rather than showing "no results".
        showResultList(emptyList);

        binding.lEmptyList.setVisibility(View.GONE);
        binding.lResultsCount.setVisibility(View.INVISIBLE);

    }

    public void filterData(String textInput) {
        // Callers pass the trimmed text, so whitespace-only input takes the empty branch and shows
        // a prompt instead of searching.
        if (!textInput.isEmpty()) {
            binding.lEmptyList.setVisibility(View.GONE);
            searchData();
        } else {
            // set empty emptyList
            showResultList(emptyList);
            binding.lEmptyList.setVisibility(View.GONE);
            Toast.makeText(getContainerActivity(), getString(R.string.enter_search_text), Toast.LENGTH_SHORT).show();
        }
    }

    public abstract void searchData();


    /**
     * Null and empty input add nothing, but the emptiness check below still runs against what the
     * adapter already holds.
     */
    public void showResultList(List arrList) {

        if (arrList != null && arrList.size() > 0) {
            adapter.addAll(arrList);
            // then scroll to last pos
            // check if first result
            if (frgVM.getCurrentPage() == RetrofitApiHelper.InitPage) {
                // Computes the index of the first new item; on the first page after a clear this
                // is 20 - 20 = 0, so the list is scrolled to the top. Later pages do not scroll.
                binding.rv.scrollToPosition(adapter.getList().size() - arrList.size());
            }
            binding.lEmptyList.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
            binding.lResultsCount.setVisibility(View.VISIBLE);
            // set results count
            binding.tvResultsCount.setText(getString(R.string.search_results_num) + " " + frgVM.getResultsCount());

        }

        // Shows the empty-list view only when nothing at all has been loaded, so an empty later
        // page leaves earlier results visible.
        if (adapter.getList().isEmpty()) {
            binding.lEmptyList.setVisibility(View.VISIBLE);
            binding.lResultsCount.setVisibility(View.INVISIBLE);
            binding.rv.setVisibility(View.GONE);
        }
    }


    /**
     * Assumes the clicked object is a MediaItem and the container activity is a MainActivity; any
     * other type throws a ClassCastException.
     */
    @Override
    public void onItemClicked(Object object) {
        // open the items pager with the search results lists
        ((MainActivity) getContainerActivity()).openItemsPagerFromSearchList(
                MyConstants.MixedSourceTypeKey,
                getString(R.string.search_results_title),
                frgVM.getItemsMainCategoryIdsList(),
                frgVM.getItemsIdsList(),
                frgVM.getItemsTypesList(),
                ((MediaItem) object).getItemId(),
                frgVM.getSearchFormattedTxt()
        );
    }


    @Override
    public void onDestroyView() {
        // The binding is cleared after super, so listeners firing after the view is destroyed
        // would hit a null binding.
        super.onDestroyView();
        // avoid leaks
        binding = null;
    }

}
