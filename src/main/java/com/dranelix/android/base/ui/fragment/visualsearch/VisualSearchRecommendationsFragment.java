/*
 * Runs a visual search on one picture and lists the matching products. onCreate gets the view
 * model; onCreateView inflates the layout and binds the views; onViewCreated wires the back arrow
 * and the list and starts observing the view model's state. Each state event goes to onEvent. A
 * ProcessImage event makes search compress the picture and start the load. The Loading, Success
 * and Error events update the title, and a Success also fills the adapter. Tapping a row calls
 * openProduct, which opens the product page through the host activity.
 */
package com.dranelix.android.base.ui.fragment.visualsearch;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.activity.base.ActionBarActivityCallbacks;
import com.dranelix.android.base.ui.viewmodel.visualsearch.VisualSearchViewModel;
import com.dranelix.android.base.ui.visualsearch.usecase.VisualSearchEvent;
import com.dranelix.android.base.utils.ViewType;
import com.obrario.retina.model.VisualSearchResult;
import com.obrario.sdk.product.model.ProductSummary;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * Pieces that look like a photo: the one just taken with the camera or one picked or shared.
 * The photo is compressed and sent to visual search; tapping a result opens its product page.
 */
@AndroidEntryPoint
public class VisualSearchRecommendationsFragment extends Hilt_VisualSearchRecommendationsFragment {

    /**
     * Argument keys that newInstance writes.
     */
    private static final String COMPRESSED_IMAGE = "COMPRESSED_IMAGE";
    private static final String IS_CAMERA_IMAGE = "IS_CAMERA_IMAGE";

    /**
     * Assigned by the view binding made in onCreateView.
     */
    public Toolbar toolbar;
    public TextView title;
    public RecyclerView recyclerView;

    private Unbinder unbinder;
    private VisualSearchViewModel viewModel;
    /**
     * One adapter is kept for the fragment's whole life and reattached to each new RecyclerView in
     * onViewCreated. Row taps go to openProduct.
     */
    private final ResultsAdapter adapter = new ResultsAdapter(this::openProduct);

    /**
     * The arguments are the view model's saved state: the picture's path or URI, and whether the
     * camera took it.
     */
    public static VisualSearchRecommendationsFragment newInstance(String imageUri, boolean fromCamera) {
        Bundle args = new Bundle();
        args.putString(COMPRESSED_IMAGE, imageUri);
        args.putBoolean(IS_CAMERA_IMAGE, fromCamera);
        VisualSearchRecommendationsFragment fragment = new VisualSearchRecommendationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, and created through the Hilt factory that the base class
        // supplies. It is ready before onViewCreated starts observing it.
        viewModel = new ViewModelProvider(this).get(VisualSearchViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visual_search_recommendations, container, false);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = new VisualSearchRecommendationsFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back goes through the dispatcher, so registered back callbacks run before the default
        // back behaviour.
        toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // Tied to the view lifecycle, so events are delivered only while the view exists and has
        // been started.
        FlowLiveDataConversions.asLiveData(viewModel.getState()).observe(getViewLifecycleOwner(), this::onEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes after super.onDestroyView().
        unbinder.unbind();
    }

    /**
     * Loading and Error are compared by identity with their single instances. Any event that
     * matches no branch is ignored.
     */
    private void onEvent(VisualSearchEvent event) {
        if (event instanceof VisualSearchEvent.ProcessImage) {
            search(((VisualSearchEvent.ProcessImage) event).getPath());
        } else if (event == VisualSearchEvent.Loading.INSTANCE) {
            title.setText(R.string.visual_search_recommendations_searching);
        } else if (event instanceof VisualSearchEvent.Success) {
            List<VisualSearchResult> results = ((VisualSearchEvent.Success) event).getResults().getResults();
            // An empty result list shows the "none" text, and setResults still runs, so rows from
            // an earlier search are cleared.
            title.setText(results.isEmpty() ? R.string.visual_search_recommendations_none : R.string.visual_search_recommendations_results);
            adapter.setResults(results);
        } else if (event == VisualSearchEvent.Error.INSTANCE) {
            title.setText(R.string.error_loading_data_top);
        }
    }

    /**
     * A camera photo is a file of its own; a picked picture is read through its URI. A picture
     * that can't be read ends as an error, like a failed search.
     */
    private void search(String path) {
        // An empty path shows the error text and skips compression and loading.
        if (path.isEmpty()) {
            title.setText(R.string.error_loading_data_top);
            return;
        }
        // A camera photo is passed as a File; otherwise the file argument is null.
        File file = viewModel.isCameraImage() ? new File(path) : null;
        try {
            // Only IllegalArgumentException is caught here; any other exception from processing is
            // thrown on.
            Bitmap image = viewModel.processAndCompressImage(requireContext(), path, requireContext().getContentResolver(), file);
            viewModel.setImage(image);
            viewModel.loadData();
        } catch (IllegalArgumentException e) {
            title.setText(R.string.error_loading_data_top);
        }
    }

    private void openProduct(VisualSearchResult result) {
        // If the host activity doesn't implement ActionBarActivityCallbacks, a tap does nothing.
        if (getActivity() instanceof ActionBarActivityCallbacks) {
            ((ActionBarActivityCallbacks) getActivity()).navigateToDetailsFragment(result.getPartNumber(), null, null);
        }
    }

    @Nullable
    @Override
    public ViewType getViewType() {
        return null;
    }

    @Nullable
    @Override
    public String getTitle() {
        // The title is the same in every state; the toolbar title view is what shows the progress.
        return getString(R.string.visual_search_recommendations_results);
    }

    @Override
    public boolean supportCollapsingToolbar() {
        return false;
    }

    @Nullable
    @Override
    public Boolean hideToolbarShadowByDefault() {
        return false;
    }

    /**
     * The adapter reports taps through this interface. The fragment supplies openProduct as a
     * method reference.
     */
    interface OnResultClick {
        void onClick(VisualSearchResult result);
    }

    /** One row a result: the designer over the product's name. */
    static final class ResultsAdapter extends RecyclerView.Adapter<ResultsAdapter.ResultViewHolder> {

        private final OnResultClick onResultClick;
        private final List<VisualSearchResult> results = new ArrayList<>();

        ResultsAdapter(OnResultClick onResultClick) {
            this.onResultClick = onResultClick;
        }

        /**
         * Replaces all rows, not appends: for example, three old results and two new ones leave
         * two rows, and every row is redrawn.
         */
        void setResults(List<VisualSearchResult> newResults) {
            results.clear();
            results.addAll(newResults);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform's two-line row: text1 shows the designer and text2 the name.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new ResultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ResultViewHolder holder, int position) {
            VisualSearchResult result = results.get(position);
            ProductSummary product = result.getProduct();
            // With no product summary, the designer line is empty and the name line shows the part
            // number instead.
            holder.designer.setText(product != null ? product.getDesignerName() : null);
            holder.name.setText(product != null ? product.getName() : result.getPartNumber());
            // The listener is set again on every bind, so a recycled row always opens the result
            // it currently shows.
            holder.itemView.setOnClickListener(v -> onResultClick.onClick(result));
        }

        @Override
        public int getItemCount() {
            return results.size();
        }

        static final class ResultViewHolder extends RecyclerView.ViewHolder {
            final TextView designer;
            final TextView name;

            ResultViewHolder(View itemView) {
                super(itemView);
                // The views are looked up once per holder, not on every bind.
                designer = itemView.findViewById(android.R.id.text1);
                name = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
