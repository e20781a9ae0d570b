/*
 * Turns a help section's HTML into text for a TextView and, when that HTML carries a country
 * selection form, into a live shipping lookup. prepareContents hands parseSectionHtml to
 * RxUtils.async; the parse flattens tables and numbered lists with Jsoup, sets the text, and
 * reports whether a select with id "country" was found. onSectionHtmlParse then either fills the
 * country spinner, whose selections run performFormSubmit through ShippingHelpFlow, or rewrites
 * in-page links into spans that open other help pages. contentTextView, spinnerOptionMap and
 * shippingMethodsObserver are shared by these steps, so setupViews and prepareContents must run
 * before any form submit.
 */
package com.dranelix.android.apps.ui.presenter.help;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.actinarium.aligned.TextView;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.base.ui.activity.base.BaseActivity;
import com.dranelix.android.apps.ui.flow.help.ShippingHelpFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.help.HelpCategoryFragment;
import com.dranelix.android.apps.ui.fragment.help.HelpPageFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.help.pojo.Help;
import com.dranelix.api.client.help.pojo.HelpCategory;
import com.dranelix.api.client.help.pojo.HelpSection;
import com.dranelix.api.client.help.pojo.HelpShippingMethod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Observable;
import rx.Observer;

/**
 * Presenter for one help page; the fragment inherited from BasePresenter gets onDataLoading and
 * onDataLoaded calls around each load.
 */
public class HelpPagePresenter extends BasePresenter<HelpPageFragment> {

    private final ShippingHelpFlow.Factory shippingHelpFlowFactory;
    private final CountryOldAppSetting countryOldAppSetting;
    private final HelpSectionsAppSetting helpSectionsAppSetting;

    /**
     * Assigned by prepareContents before parsing starts; the parse, the link rewrite and the
     * shipping results all write into this view.
     */
    private TextView contentTextView;

    /**
     * Given by setupViews and used only when the section contains the country form.
     */
    private Spinner countrySpinner;
    private EditText postcodeEditText;
    /**
     * Created in onSectionHtmlParse only when a form is found; performFormSubmit hands it to every
     * shipping request.
     */
    private Observer<List<HelpShippingMethod>> shippingMethodsObserver;
    /**
     * Maps each option label of the country select to its value, so <option
     * value="x">Label</option> becomes Label -> x; a repeated label keeps the last value.
     */
    private HashMap<String, String> spinnerOptionMap;

    protected HelpPagePresenter(HelpPageFragment fragment,
                                Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                ConnectivityStateFlow connectivityStateFlow,
                                HelpSectionsAppSetting helpSectionsAppSetting,
                                ShippingHelpFlow.Factory shippingHelpFlowFactory,
                                CountryOldAppSetting countryOldAppSetting) {
        super(fragment, connectivityStateFlow);
        this.helpSectionsAppSetting = helpSectionsAppSetting;
        this.shippingHelpFlowFactory = shippingHelpFlowFactory;
        this.countryOldAppSetting = countryOldAppSetting;
    }

    /**
     * Must be called before a section with a form is parsed, since onSectionHtmlParse and
     * performFormSubmit use both views directly.
     */
    public void setupViews(Spinner countrySpinner, EditText postcodeEditText) {
        this.countrySpinner = countrySpinner;
        this.postcodeEditText = postcodeEditText;
    }

    public void prepareContents(TextView contentTextView, String content) {
        this.contentTextView = contentTextView;

        // The loading state shown here is ended by onSectionHtmlParse through onDataLoaded.
        fragment.onDataLoading();
        // The Boolean result, true when a country form was found, is delivered to
        // onSectionHtmlParse.
        Observable<Boolean> fromHtmlObservable = RxUtils.async(RxUtils.getObservable(() -> parseSectionHtml(content)));
        fromHtmlObservable.subscribe(this::onSectionHtmlParse);
    }

    /**
     * Works on a copy of the text parseSectionHtml already set: each URLSpan whose target names a
     * known section or category is swapped for a span that opens it in-app, sections being tried
     * first; other links stay as URLSpans. The result is set back on contentTextView and also
     * returned.
     */
    private SpannableStringBuilder setupLinks() {
        CharSequence originalHtmlSpanned = contentTextView.getText();
        SpannableStringBuilder modifiedHtmlSpanned = new SpannableStringBuilder(originalHtmlSpanned);
        URLSpan[] spans = modifiedHtmlSpanned.getSpans(0, originalHtmlSpanned.length(), URLSpan.class);
        for (URLSpan span : spans) {
            ClickableSpan clickableSpan = null;
            HelpSection clicked = getSectionFromLink(span.getURL());
            if (clicked != null) {
                clickableSpan = new HelpSectionLinkSpan(clicked);
            } else {
                HelpCategory category = getCategoryFromLink(span.getURL());
                if (category != null) {
                    clickableSpan = new HelpCategoryLinkSpan(category);
                }
            }
            if (clickableSpan != null) {
                // The new span takes exactly the old link's range before the URLSpan is removed.
                int start = modifiedHtmlSpanned.getSpanStart(span);
                int end = modifiedHtmlSpanned.getSpanEnd(span);
                modifiedHtmlSpanned.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                modifiedHtmlSpanned.removeSpan(span);
            }
        }
        // Replace the first heart image from the content with the local heart drawable
        ImageSpan[] imageSpans = modifiedHtmlSpanned.getSpans(0, originalHtmlSpanned.length(), ImageSpan.class);
        for (ImageSpan span : imageSpans) {
            // Matching is a substring test on the image source, so any source path containing that
            // file name counts.
            String srcString = span.getSource();
            if (srcString.contains("heart.jpg")) {
                ImageSpan heartSpan = new ImageSpan(contentTextView.getContext(), R.drawable.ic_heart);
                modifiedHtmlSpanned.setSpan(heartSpan, modifiedHtmlSpanned.getSpanStart(span), modifiedHtmlSpanned.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                modifiedHtmlSpanned.removeSpan(span);
                break;
            }
        }
        contentTextView.setText(modifiedHtmlSpanned);
        return modifiedHtmlSpanned;
    }

    /**
     * Every '#' is stripped before lookup, so a link "#returns" is looked up as "returns"; null
     * when no help data is stored or no key matches.
     */
    private HelpSection getSectionFromLink(String linkString) {
        Help help = helpSectionsAppSetting.get();
        return help == null ? null : help.getAllLinkableSections().get(linkString.replace("#", ""));
    }

    /**
     * Same lookup as getSectionFromLink but against linkable categories; setupLinks tries it only
     * when the section lookup fails.
     */
    private HelpCategory getCategoryFromLink(String linkString) {
        Help help = helpSectionsAppSetting.get();
        return help == null ? null : help.getAllLinkableCategories().get(linkString.replace("#", ""));
    }

    /**
     * Loads section contents to {@link #contentTextView}, while stripping and replacing unwanted markup elements. Also checks if it contains
     * a country selection form, in which case the form's options are collected into {@link #spinnerOptionMap}
     * @param sectionContents Section contents to parse and set, must not be null
     * @return True if extracted html contains form, False otherwise
     */
    private Boolean parseSectionHtml(String sectionContents) {
        Boolean html;
        Document sectionDocument = Jsoup.parse(sectionContents);

        //parse out all tables, replace with <p> is easier for spanning
        Elements tableElements = sectionDocument.select("tbody");
        // Each tbody becomes a div and each row a p holding every cell's inner HTML followed by
        // <br>, so a row with cells A and B becomes <p>A<br>B<br></p>.
        for (Element e : tableElements) {
            Element newElem = new Element("div");
            Elements children = e.children();
            for (Element row : children) {
                Element pElem = new Element("p");
                Elements subChildren = row.children();
                for (Element cell : subChildren) {
                    pElem.append(cell.html() + "<br>");
                }
                newElem.appendChild(pElem);
            }
            e.replaceWith(newElem);
        }
        //replace list items with numbered p blocks
        Elements ols = sectionDocument.select("ol");
        // Each direct li child becomes a p with its plain text after a 1-based counter, so the
        // second item "Pack" becomes "2 - Pack"; markup inside items is dropped, and non-li
        // children stay in place without taking a number.
        for (Element e : ols) {
            int counter = 1;
            Elements listElems = e.children();
            for (Element li : listElems) {
                if (li.tagName().equals("li")) {
                    Element elem = new Element("p").text(counter + " - " + li.text());
                    li.replaceWith(elem);
                    counter++;
                }
            }
        }
        Elements select = sectionDocument.select("select");
        // Only the first select in the document is inspected, and only an id of exactly "country"
        // marks the form.
        if (!select.isEmpty() && select.first().id().equals("country")) {
            //Country selection form exists
            //Populate country spinner options
            Elements options = select.first().children();
            spinnerOptionMap = new HashMap<>(options.size());
            for (Element option : options) {
                spinnerOptionMap.put(option.text(), option.val());
            }

            //Extract whatever text we found and set it
            Elements postcodeZip = sectionDocument.select("p");
            // With a form present only the first paragraph is shown, falling back to the whole
            // document when it has none.
            if (!postcodeZip.isEmpty()) {
                contentTextView.setText(StringUtils.fromHtml(postcodeZip.first().toString()));
            } else {
                contentTextView.setText(StringUtils.fromHtml(sectionDocument.html()));
            }
            html = true;

        } else {
            //No form found, just let the fragment display the content
            contentTextView.setText(StringUtils.fromHtml(sectionDocument.html()));
            html = false;
        }
        return html;
    }

    /**
     * Called when section html has been parsed, expects parameter to be a Boolean with value True if the html contains a form,
     * false otherwise.
     * @param containsForm Boolean with True if extracted html contains a form, false otherwise
     */
    private void onSectionHtmlParse(Boolean containsForm) {
        // containsForm is unboxed here; parseSectionHtml sets it to a non-null value on both of
        // its branches.
        if (containsForm) {
            shippingMethodsObserver = RxUtils.getObserver(this::onShippingMethodsLoaded, this::onDataLoadError);

            //Set adapter for country spinner, each selection submits the form
            ArrayList<String> countryOptions = new ArrayList<>(spinnerOptionMap.keySet());
            Collections.sort(countryOptions);
            countrySpinner.setAdapter(new ArrayAdapter<>(fragment.getContext(), R.layout.support_simple_spinner_dropdown_item, countryOptions));
            countrySpinner.setVisibility(View.VISIBLE);
            // Each selection reported by the spinner submits the form with whatever postcode is
            // typed at that moment.
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    HelpPagePresenter.this.performFormSubmit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            //Try to set previously user selected country
            if (countryOldAppSetting.get() != null) {
                // Scans all entries for the option whose value equals the stored country ISO code,
                // then selects that label's position in the sorted list; with no match the spinner
                // keeps its current position.
                String storedCountryIso = countryOldAppSetting.get().getCountryIso();
                for (Map.Entry<String, String> entry : spinnerOptionMap.entrySet()) {
                    if (storedCountryIso.equals(entry.getValue())) {
                        countrySpinner.setSelection(countryOptions.indexOf(entry.getKey()));
                        break;
                    }
                }
            }
        } else {
            //Scraped data doesn't contain form, just set it up as a plain section
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            setupLinks();
        }
        // Ends the loading state begun in prepareContents on both branches.
        fragment.onDataLoaded();
    }

    /**
     * Only clears the loading state; the text shown before the failed request stays as it was.
     */
    private void onDataLoadError(Throwable throwable) {
        fragment.onDataLoaded();
    }

    /**
     * Submits the form to the server and displays proper data
     */
    public void performFormSubmit() {
        // The spinner holds labels, so the selected label is mapped back to its option value
        // before the request; the postcode is sent as typed, possibly empty.
        String selectedCountry = countrySpinner.getSelectedItem().toString();
        String countryCode = spinnerOptionMap.get(selectedCountry);
        String postcode = postcodeEditText.getText().toString();
        // Results and errors arrive at shippingMethodsObserver, which exists only once a form has
        // been found.
        shippingHelpFlowFactory.create(countryCode, postcode).subscribe(shippingMethodsObserver, fragment);
        fragment.onDataLoading();
    }

    /**
     * Builds one div per method: title and price in bold, a line break, then every note joined
     * with no separator, so two methods give
     * <div><strong>T1</strong><br/>n1n2</div><div>...</div>; an empty list clears the text.
     */
    private void onShippingMethodsLoaded(List<HelpShippingMethod> shippingMethods) {
        StringBuilder contentBuilder = new StringBuilder();
        for (HelpShippingMethod method : shippingMethods) {
            contentBuilder.append("<div>").append("<strong>").append(method.getTitleAndPrice()).append("</strong>").append("<br/>");
            for (String note : method.getNotes()) {
                contentBuilder.append(note);
            }
            contentBuilder.append("</div>");
        }
        fragment.onDataLoaded();
        contentTextView.setText(StringUtils.fromHtml(contentBuilder.toString()));
    }

    /**
     * Opens the linked section as a new HelpPageFragment built from its title and contents; the
     * host activity must be a BaseActivity.
     */
    private class HelpSectionLinkSpan extends ClickableSpan {
        private HelpSection section;

        HelpSectionLinkSpan(HelpSection section) {
            this.section = section;
        }

        @Override
        public void onClick(View widget) {
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            activity.fragmentTransaction(HelpPageFragment.newInstance(section.getSectionTitle(), section.getSectionContents()), "asdasd", false, true);
        }
    }

    /**
     * Opens a HelpCategoryFragment listing a copy of the category's items, titled and tagged with
     * the category's page title.
     */
    private class HelpCategoryLinkSpan extends ClickableSpan {
        private HelpCategory category;

        HelpCategoryLinkSpan(HelpCategory category) {
            this.category = category;
        }

        @Override
        public void onClick(View widget) {
            BaseActivity activity = (BaseActivity) fragment.getActivity();
            activity.fragmentTransaction(HelpCategoryFragment.newInstanceBySections(new ArrayList<>(category.getCategoryitems()), category.getPageTitle()), category.getPageTitle(), false, true);
        }
    }

    /**
     * Holds the injected dependencies so a new presenter can be built for each fragment;
     * connectivityStateFlow is the field of BasePresenter.Factory, filled by the super call.
     */
    public static class Factory extends BasePresenter.Factory<HelpPageFragment, HelpPagePresenter> {
        private final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        private final HelpSectionsAppSetting helpSectionsAppSetting;
        private final ShippingHelpFlow.Factory shippingHelpFlowFactory;
        private final CountryOldAppSetting countryOldAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       HelpSectionsAppSetting helpSectionsAppSetting,
                       ShippingHelpFlow.Factory shippingHelpFlowFactory,
                       CountryOldAppSetting countryOldAppSetting) {
            super(connectivityStateFlow);
            this.uncaughtExceptionHandler = uncaughtExceptionHandler;
            this.helpSectionsAppSetting = helpSectionsAppSetting;
            this.shippingHelpFlowFactory = shippingHelpFlowFactory;
            this.countryOldAppSetting = countryOldAppSetting;
        }

        @Override
        public HelpPagePresenter create(HelpPageFragment fragment) {
            return new HelpPagePresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, helpSectionsAppSetting, shippingHelpFlowFactory, countryOldAppSetting);
        }
    }
}
