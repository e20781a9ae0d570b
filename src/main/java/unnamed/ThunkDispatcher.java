/*
 * Packs many small deferred actions into one class. Each instance stores an integer selector and
 * two arguments, and invoke() switches on the selector to cast the arguments. Most branches
 * forward them to a UI, analytics, networking or paging callback. The others run inline routines:
 * update a selection state, build a JSON alternative-name index, move a bottom sheet, gate an
 * action on a counter, advance a cyclic index, or interpolate vector path commands along a
 * keyframe timeline. The selector and the argument types must agree at construction, because a
 * wrong pairing only fails as a ClassCastException when invoke() runs.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.compose.ui.tooling.PreviewActivity;

import com.dranelix.android.apps.analytics.firebase.FirebaseWrapper;
import com.dranelix.android.apps.analytics.optimizely.OptimizelyWrapper;
import com.dranelix.android.apps.databinding.FragmentOrderHistoryBinding;
import com.dranelix.android.apps.screens.account.preferences.PreferencesScreenKt;
import com.dranelix.android.apps.screens.account.preferences.analytics.PreferencesAnalyticsTracker;
import com.dranelix.android.apps.screens.account.preferences.state.PreferencesItemState;
import com.dranelix.android.apps.ui.adapter.feedback.FeedbackOption;
import com.dranelix.android.apps.ui.fragment.dialog.FeedbackFragment;
import com.dranelix.android.apps.ui.fragment.porter.PorterFragment;
import com.dranelix.android.apps.ui.fragment.privacysettings.PrivacySettingsFragment;
import com.dranelix.android.apps.ui.fragment.privacysettings.PrivacySettingsFragment$setup$handler$1;
import com.dranelix.android.apps.ui.fragment.productdetails.refactor.fragment.ProductDetailsFragment;
import com.dranelix.android.apps.ui.fragment.productdetails.refactor.fragment.ProductDetailsFragment$listener$1;
import com.dranelix.android.apps.ui.fragment.productdetails.refactor.model.PremierDeliveryMessage;
import com.dranelix.android.apps.ui.fragment.productdetails.refactor.viewholder.PremierDeliveryMessageViewHolder;
import com.dranelix.android.apps.ui.orderdetails.fragment.OrderDetailsFragment;
import com.dranelix.android.apps.ui.orderdetails.fragment.OrderDetailsFragment$listener$1;
import com.dranelix.android.apps.ui.orderdetails.model.SectionEvents;
import com.dranelix.android.apps.ui.orderhistory.fragment.OrderHistoryFragment;
import com.dranelix.android.apps.ui.orderhistory.fragment.OrderHistoryFragment$listener$1;
import com.dranelix.android.apps.ui.orderhistory.fragment.OrderHistoryPastOrdersPagingFragment;
import com.dranelix.android.apps.ui.orderhistory.viewmodel.OrderHistoryPastOrdersViewModel;
import com.dranelix.android.apps.ui.productlist.presentation.view.FilterEntriesEvents;
import com.dranelix.android.apps.ui.productlist.presentation.view.FilterEntriesFragment;
import com.dranelix.android.apps.ui.productlist.presentation.view.FilterEntriesFragment$listener$1;
import com.dranelix.android.apps.ui.productlist.presentation.view.FiltersFragment;
import com.dranelix.android.apps.ui.productlist.presentation.view.FiltersFragment$listener$1;
import com.dranelix.android.apps.ui.productlist.presentation.view.FiltersSectionEvents;
import com.dranelix.android.apps.ui.viewtag.porter.PorterPidCardViewHolder;
import com.dranelix.android.apps.utils.SocialMedia;
import com.dranelix.domain.account.model.UserPreferences;
import com.dranelix.domain.orderhistory.datasource.OrderHistoryPagingDataSourceFactory;
import com.obrario.porterdigital.pojo.EditorialItem;
import com.obrario.porterdigital.pojo.Summary;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import kotlinx.serialization.json.internal.JsonException;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

/**
 * Implements TitleBinding through a no-argument invoke(), so the branch and both arguments must be
 * fixed when the instance is created.
 */
public final class ThunkDispatcher implements TitleBinding {
    /**
     * Picks the switch branch: 0 to 28 name specific branches, and every other value falls through
     * to the product-details event listener.
     */
    public final int selector;
    /**
     * First argument, whose type depends on the selector; in some branches it is the fragment and
     * in others the event or the value.
     */
    public final Object payload;
    /**
     * Second argument, cast per branch in the same way as payload.
     */
    public final Object context;

    public ThunkDispatcher(int selector, Object payload, Object context) {
        this.selector = selector;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        // Shared scratch int, used as a 0/1 acceptance flag in branch 0 and as the path-command
        // loop index in branch 19, so it must start at 0.
        int i = 0;
        Object context = this.context;
        Object payload = this.payload;
        switch (selector) {
            case 0:
                {
                    // Payload is the requested key and context is the mutable state holding the
                    // current SelectionKey.
                    String value = (String) payload;
                    MutableValue state = (MutableValue) context;
                    // Reads the current selection before deciding, because the THIRD check depends
                    // on it.
                    String current = ((SelectionKey) state.getValue()).value;
                    float spacing = SelectionDefaults.SPACING;
                    SelectionKey.Companion.getClass();
                    // the first two keys are always accepted, the third only when it is already selected
                    if (!Intrinsics.areEqual(value, SelectionKey.FIRST) && !Intrinsics.areEqual(value, SelectionKey.SECOND)) {
                        // A value matching none of the three keys leaves i at 0, so it is ignored.
                        String third = SelectionKey.THIRD;
                        if (Intrinsics.areEqual(value, third)) {
                            i = Intrinsics.areEqual(current, third) ? 1 : 0;
                        }
                    } else {
                        i = 1;
                    }
                    // A rejected value leaves the state untouched; for example, requesting THIRD
                    // while FIRST is selected does nothing.
                    if (i != 0) {
                        state.setValue(new SelectionKey(value));
                    }
                    return UnitValue.INSTANCE;
                }
            // Branches 1 to 3 pass an event or option together with its fragment to the fragment's
            // handler and return the handler's result.
            case 1:
                return FeedbackFragment.onFeedbackOptionClick((FeedbackOption) payload, (FeedbackFragment) context);
            case 2:
                return FilterEntriesFragment$listener$1.onEvent((FilterEntriesEvents) payload, (FilterEntriesFragment) context);
            case 3:
                return FiltersFragment$listener$1.onEvent((FiltersSectionEvents) payload, (FiltersFragment) context);
            case 4:
                {
                    String value = (String) payload;
                    // The bundle comes from context and the event name from payload.
                    return FirebaseWrapper.logEvent((Bundle) context, value);
                }
            case 5:
                ((ValueRef) payload).element = TaskRunner.runTask((TaskBlock) context, DefaultTaskContext.INSTANCE);
                return UnitValue.INSTANCE;
            // Branches 6 and 7 pass the HTTP/2 connection, together with a stream or a shared
            // reference, to the reader's helpers.
            case 6:
                return Http2Connection.ReaderRunnable.f((Http2Connection) payload, (Http2Stream) context);
            case 7:
                return Http2Connection.ReaderRunnable.c((Http2Connection) payload, (ValueRef) context);
            case 8:
                {
                    ElementDescriptor descriptor = (ElementDescriptor) payload;
                    // Payload is the serial descriptor and context is the JSON format whose
                    // configuration is read.
                    JsonFormat json = (JsonFormat) context;
                    // maps every alternative element name to its element index
                    Map map = new LinkedHashMap<>();
                    json.configuration.getClass();
                    JsonNamesSupport.validate(json, descriptor);
                    int count = descriptor.getElementsCount();
                    for (int index = 0; index < count; index++) {
                        Iterable iterable = descriptor.getElementAnnotations(index);
                        ArrayList list = new ArrayList<>();
                        for (Object annotation : iterable) {
                            if (annotation instanceof JsonNamesAnnotation) {
                                list.add(annotation);
                            }
                        }
                        // An element contributes names only when exactly one JsonNamesAnnotation
                        // is found; with none, or with several, its annotations are ignored.
                        JsonNamesAnnotation jsonNames = (JsonNamesAnnotation) (list.size() == 1 ? list.get(0) : null);
                        if (jsonNames != null) {
                            String[] names = jsonNames.names();
                            if (names != null) {
                                for (String name : names) {
                                    String entryKind;
                                    // The kind is checked only to word the error message: enum
                                    // descriptors say "enum value", all others say "property".
                                    if (Intrinsics.areEqual(descriptor.getKind(), EnumKind.INSTANCE.value)) {
                                        entryKind = "enum value";
                                    } else {
                                        entryKind = "property";
                                    }
                                    // A name already claimed by any element is rejected, including
                                    // an earlier name of this same element. For example, "id" on
                                    // element 0 and again on element 2 throws, naming both
                                    // elements.
                                    if (map.containsKey(name)) {
                                        throw new JsonException("The suggested name '" + name + "' for " + entryKind + " "
                                                + descriptor.getElementName(index) + " is already one of the names for " + entryKind + " "
                                                + descriptor.getElementName(((Number) MapUtils.getValue(map, name)).intValue()) + " in " + descriptor);
                                    }
                                    // The LinkedHashMap keeps names in element order and then
                                    // annotation order.
                                    map.put(name, index);
                                }
                            }
                        }
                    }
                    // With no alternative names at all, the shared empty map instance is returned
                    // instead of the fresh one.
                    if (map.isEmpty()) {
                        map = EmptyMapHolder.INSTANCE;
                        map.getClass();
                    }
                    return map;
                }
            case 9:
                {
                    EntryKey key = (EntryKey) payload;
                    EntryValue entryValue = (EntryValue) context;
                    // Builds the entry with the shared empty map as its middle argument;
                    // requireNonNull throws if that instance is null.
                    return new KeyedEntry(key, Objects.requireNonNull(EmptyMapHolder.INSTANCE), entryValue);
                }
            case 10:
                {
                    BottomSheetState sheetState = (BottomSheetState) payload;
                    CoroutineScopeHandle scope = (CoroutineScopeHandle) context;
                    // Asks the anchored state whether moving to PartiallyExpanded is allowed, and
                    // launches the state-change task on the given scope only if it is.
                    if ((Boolean) sheetState.anchoredState.confirmValueChange.invoke(BottomSheetValue.PartiallyExpanded)) {
                        CoroutineLauncher.launch(scope, null, null, new SheetStateTask(sheetState, null, 7), 3);
                    }
                    // Returns TRUE even when the change was refused.
                    return Boolean.TRUE;
                }
            case 11:
                {
                    CounterHolder holder = (CounterHolder) payload;
                    Action action = (Action) context;
                    // The action runs only while the counter reads exactly zero; any other count
                    // skips it.
                    if (((AtomicCounter) holder.counter).get() == 0) {
                        action.invoke();
                    }
                    return UnitValue.INSTANCE;
                }
            case 12:
                // Tracks the event named by payload with the attribute map from context.
                return OptimizelyWrapper.trackEvent((String) payload, (Map) context);
            // Branches 13 to 17 forward order-screen events and order clicks. In branch 14 the
            // fragment is the payload and the binding the context, whereas branches 15 and 17 take
            // the order id first and the fragment second.
            case 13:
                return OrderDetailsFragment$listener$1.onEvent((SectionEvents) payload, (OrderDetailsFragment) context);
            case 14:
                return OrderHistoryFragment.onBindingReady((OrderHistoryFragment) payload, (FragmentOrderHistoryBinding) context);
            case 15:
                return OrderHistoryFragment.onOrderClick((String) payload, (OrderHistoryFragment) context);
            case 16:
                return OrderHistoryFragment$listener$1.onEvent((com.dranelix.android.apps.ui.orderhistory.model.SectionEvents) payload,
                        (OrderHistoryFragment) context);
            case 17:
                return OrderHistoryPastOrdersPagingFragment.onOrderClick((String) payload, (OrderHistoryPastOrdersPagingFragment) context);
            case 18:
                // Hands the data-source factory and the view model to the view model's
                // paging-source builder and returns what it builds.
                return OrderHistoryPastOrdersViewModel.createPagingSource((OrderHistoryPagingDataSourceFactory) payload,
                        (OrderHistoryPastOrdersViewModel) context);
            case 19:
                {
                    // Payload is the path timeline and context holds the current play time as a
                    // float.
                    IntervalTimeline timeline = (PathIntervalTimeline) payload;
                    float floatValue = ((Number) ((FloatValueHolder) context).getValue()).floatValue();
                    ArrayList intervals = timeline.intervals;
                    // last interval that starts at or before the current time
                    ListIterator iterator = intervals.listIterator(intervals.size());
                    Object candidate;
                    do {
                        // Scans from the end backwards, so the match is the latest-starting
                        // interval not after the time; reaching the front without a match leaves
                        // candidate null.
                        if (!iterator.hasPrevious()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.previous();
                    } while (!(((TimelineInterval) candidate).startTime <= floatValue));
                    TimelineInterval interval = (TimelineInterval) candidate;
                    if (interval == null) {
                        // When the time precedes every interval, the first interval is used
                        // instead.
                        interval = (TimelineInterval) ListUtils.first(intervals);
                    }
                    // Fraction of the interval elapsed: for example, start 100, duration 200 and
                    // time 250 give 0.75. Without repeats the value can exceed 1, or drop below 0
                    // for the fallback interval, and is clamped only later, per segment.
                    float fraction = (floatValue - interval.startTime) / interval.duration;
                    int repeatCount = interval.repeatCount;
                    float maxFraction = 1.0F;
                    // For repeating intervals whole cycles are stripped, so 2.3 becomes 0.3 after
                    // two iterations, while exactly 1.0 stays 1.0.
                    if (repeatCount != 0) {
                        int iteration = 0;
                        while (fraction > 1.0F) {
                            fraction -= 1.0F;
                            iteration++;
                        }
                        // Reverse mode plays odd iterations backwards: 1.75 becomes 0.75 after one
                        // iteration and is then flipped to 0.25.
                        if (interval.repeatMode == RepeatBehavior.Reverse && iteration % 2 != 0) {
                            fraction = 1.0F - fraction;
                        }
                    }
                    ArrayList keyframes = ((PathKeyframeSet) interval.keyframeSet).keyframes;
                    int size = keyframes.size();
                    int index = 0;
                    int position = 0;
                    // Linear search for the first keyframe whose fraction reaches the current
                    // fraction; index ends at its position, or at -1 if none does.
                    while (true) {
                        if (position >= size) {
                            index = -1;
                            break;
                        }
                        Object keyframe = keyframes.get(position);
                        position++;
                        if (((PathKeyframe) keyframe).fraction >= fraction) {
                            break;
                        }
                        index++;
                    }
                    // The segment ends at the matched keyframe and starts one before it, clamped
                    // to 0 so that a match at position 0 uses the first pair. For example,
                    // fractions [0, 0.5, 1] and a fraction of 0.75 select positions 1 and 2.
                    int startIndex = index - 1;
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    int endIndex = startIndex + 1;
                    // Easing comes from the segment's end keyframe, and at least two keyframes are
                    // needed or get(endIndex) throws IndexOutOfBoundsException.
                    EasingCurve easing = ((PathKeyframe) keyframes.get(endIndex)).easing;
                    // Position within the segment: with the example above, (0.75 - 0.5) / (1 -
                    // 0.5) = 0.5. Two keyframes with equal fractions make this a float division by
                    // zero.
                    float localFraction = (fraction - ((PathKeyframe) keyframes.get(startIndex)).fraction) / (((PathKeyframe) keyframes.get(endIndex)).fraction - ((PathKeyframe) keyframes.get(startIndex)).fraction);
                    if (localFraction < 0.0F) {
                        localFraction = 0.0F;
                    }
                    // The local fraction is clamped to the range 0 to 1 before easing, so the
                    // easing curve never sees out-of-range input.
                    float eased = easing.transform(!(localFraction > 1.0F) ? localFraction : maxFraction);
                    // Each keyframe value is a list of path commands, and the start and stop lists
                    // are blended by the eased fraction.
                    List startNodes = (List) ((PathKeyframe) keyframes.get(startIndex)).value;
                    List stopNodes = (List) ((PathKeyframe) keyframes.get(endIndex)).value;
                    // Only as many commands as the shorter list holds are interpolated; extra
                    // commands in the longer list are dropped.
                    int min = Math.min(startNodes.size(), stopNodes.size());
                    // interpolates each pair of path commands; a type mismatch yields null
                    ArrayList list = new ArrayList<>(min);
                    // Each branch interpolates every coordinate of a matching pair and advances i;
                    // a pair of different types calls throwIllegalArgument instead.
                    while (i < min) {
                        Object item = startNodes.get(i);
                        PathCommand stopNode = (PathCommand) stopNodes.get(i);
                        PathCommand startNode = (PathCommand) item;
                        PathCommand node;
                        if (startNode instanceof RelativeMoveToCommand) {
                            if (stopNode instanceof RelativeMoveToCommand) {
                                RelativeMoveToCommand start;
                                RelativeMoveToCommand stop;
                                // For example, dx going from 0 to 10 with an eased value of 0.3
                                // gives 3.
                                node = new RelativeMoveToCommand(Interpolation.lerp((start = (RelativeMoveToCommand) startNode).dx, (stop = (RelativeMoveToCommand) stopNode).dx, eased), Interpolation.lerp(start.dy, stop.dy, eased));
                                list.add(node);
                                i++;
                                continue;
                            }
                            Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                        } else if (startNode instanceof MoveToCommand) {
                            if (stopNode instanceof MoveToCommand) {
                                MoveToCommand start;
                                MoveToCommand stop;
                                node = new MoveToCommand(Interpolation.lerp((start = (MoveToCommand) startNode).x, (stop = (MoveToCommand) stopNode).x, eased), Interpolation.lerp(start.y, stop.y, eased));
                                list.add(node);
                                i++;
                                continue;
                            }
                            Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                        } else if (startNode instanceof RelativeLineToCommand) {
                            if (stopNode instanceof RelativeLineToCommand) {
                                RelativeLineToCommand start;
                                RelativeLineToCommand stop;
                                node = new RelativeLineToCommand(Interpolation.lerp((start = (RelativeLineToCommand) startNode).dx, (stop = (RelativeLineToCommand) stopNode).dx, eased), Interpolation.lerp(start.dy, stop.dy, eased));
                                list.add(node);
                                i++;
                                continue;
                            }
                            Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                        } else if (startNode instanceof LineToCommand) {
                            if (stopNode instanceof LineToCommand) {
                                LineToCommand start;
                                LineToCommand stop;
                                node = new LineToCommand(Interpolation.lerp((start = (LineToCommand) startNode).x, (stop = (LineToCommand) stopNode).x, eased), Interpolation.lerp(start.y, stop.y, eased));
                                list.add(node);
                                i++;
                                continue;
                            }
                            Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                        } else if (!(startNode instanceof RelativeHorizontalToCommand)) {
                            if (startNode instanceof HorizontalToCommand) {
                                if (stopNode instanceof HorizontalToCommand) {
                                    node = new HorizontalToCommand(Interpolation.lerp(((HorizontalToCommand) startNode).x, ((HorizontalToCommand) stopNode).x, eased));
                                    list.add(node);
                                    i++;
                                    continue;
                                }
                                Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                            } else if (startNode instanceof RelativeVerticalToCommand) {
                                if (stopNode instanceof RelativeVerticalToCommand) {
                                    node = new RelativeVerticalToCommand(Interpolation.lerp(((RelativeVerticalToCommand) startNode).dy, ((RelativeVerticalToCommand) stopNode).dy, eased));
                                    list.add(node);
                                    i++;
                                    continue;
                                }
                                Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                            } else if (startNode instanceof VerticalToCommand) {
                                if (stopNode instanceof VerticalToCommand) {
                                    node = new VerticalToCommand(Interpolation.lerp(((VerticalToCommand) startNode).y, ((VerticalToCommand) stopNode).y, eased));
                                    list.add(node);
                                    i++;
                                    continue;
                                }
                                Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                            } else if (startNode instanceof RelativeCurveToCommand) {
                                if (stopNode instanceof RelativeCurveToCommand) {
                                    RelativeCurveToCommand start;
                                    RelativeCurveToCommand stop;
                                    // All six control and end coordinates are interpolated
                                    // independently.
                                    node = new RelativeCurveToCommand(Interpolation.lerp((start = (RelativeCurveToCommand) startNode).dx1, (stop = (RelativeCurveToCommand) stopNode).dx1, eased),
                                            Interpolation.lerp(start.dy1, stop.dy1, eased), Interpolation.lerp(start.dx2, stop.dx2, eased), Interpolation.lerp(start.dy2, stop.dy2, eased),
                                            Interpolation.lerp(start.dx3, stop.dx3, eased), Interpolation.lerp(start.dy3, stop.dy3, eased));
                                    list.add(node);
                                    i++;
                                    continue;
                                }
                                Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                            } else if (!(startNode instanceof CurveToCommand)) {
                                if (startNode instanceof RelativeReflectiveCurveToCommand) {
                                    if (stopNode instanceof RelativeReflectiveCurveToCommand) {
                                        RelativeReflectiveCurveToCommand start;
                                        RelativeReflectiveCurveToCommand stop;
                                        node = new RelativeReflectiveCurveToCommand(Interpolation.lerp((start = (RelativeReflectiveCurveToCommand) startNode).dx1, (stop = (RelativeReflectiveCurveToCommand) stopNode).dx1, eased),
                                                Interpolation.lerp(start.dy1, stop.dy1, eased), Interpolation.lerp(start.dx2, stop.dx2, eased), Interpolation.lerp(start.dy2, stop.dy2, eased));
                                        list.add(node);
                                        i++;
                                        continue;
                                    }
                                    Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                                } else if (startNode instanceof ReflectiveCurveToCommand) {
                                    if (stopNode instanceof ReflectiveCurveToCommand) {
                                        ReflectiveCurveToCommand start;
                                        ReflectiveCurveToCommand stop;
                                        node = new ReflectiveCurveToCommand(Interpolation.lerp((start = (ReflectiveCurveToCommand) startNode).x1, (stop = (ReflectiveCurveToCommand) stopNode).x1, eased),
                                                Interpolation.lerp(start.y1, stop.y1, eased), Interpolation.lerp(start.x2, stop.x2, eased), Interpolation.lerp(start.y2, stop.y2, eased));
                                        list.add(node);
                                        i++;
                                        continue;
                                    }
                                    Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                                } else if (startNode instanceof RelativeQuadToCommand) {
                                    if (stopNode instanceof RelativeQuadToCommand) {
                                        RelativeQuadToCommand start;
                                        RelativeQuadToCommand stop;
                                        node = new RelativeQuadToCommand(Interpolation.lerp((start = (RelativeQuadToCommand) startNode).dx1, (stop = (RelativeQuadToCommand) stopNode).dx1, eased),
                                                Interpolation.lerp(start.dy1, stop.dy1, eased), Interpolation.lerp(start.dx2, stop.dx2, eased), Interpolation.lerp(start.dy2, stop.dy2, eased));
                                        list.add(node);
                                        i++;
                                        continue;
                                    }
                                    Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                                } else if (startNode instanceof QuadToCommand) {
                                    if (stopNode instanceof QuadToCommand) {
                                        QuadToCommand start;
                                        QuadToCommand stop;
                                        node = new QuadToCommand(Interpolation.lerp((start = (QuadToCommand) startNode).x1, (stop = (QuadToCommand) stopNode).x1, eased),
                                                Interpolation.lerp(start.y1, stop.y1, eased), Interpolation.lerp(start.x2, stop.x2, eased), Interpolation.lerp(start.y2, stop.y2, eased));
                                        list.add(node);
                                        i++;
                                        continue;
                                    }
                                    Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                                } else if (!(startNode instanceof RelativeReflectiveQuadToCommand)) {
                                    if (startNode instanceof ReflectiveQuadToCommand) {
                                        if (stopNode instanceof ReflectiveQuadToCommand) {
                                            ReflectiveQuadToCommand start;
                                            ReflectiveQuadToCommand stop;
                                            node = new ReflectiveQuadToCommand(Interpolation.lerp((start = (ReflectiveQuadToCommand) startNode).x, (stop = (ReflectiveQuadToCommand) stopNode).x, eased),
                                                    Interpolation.lerp(start.y, stop.y, eased));
                                            list.add(node);
                                            i++;
                                            continue;
                                        }
                                        Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                                    } else if (startNode instanceof RelativeArcToCommand) {
                                        if (stopNode instanceof RelativeArcToCommand) {
                                            RelativeArcToCommand start;
                                            RelativeArcToCommand stop;
                                            // Radii, rotation and end offset are interpolated, but
                                            // the large-arc and sweep flags are copied from the
                                            // start command alone.
                                            node = new RelativeArcToCommand(Interpolation.lerp((start = (RelativeArcToCommand) startNode).horizontalRadius, (stop = (RelativeArcToCommand) stopNode).horizontalRadius, eased),
                                                    Interpolation.lerp(start.verticalRadius, stop.verticalRadius, eased), Interpolation.lerp(start.rotation, stop.rotation, eased), start.largeArc, start.sweep,
                                                    Interpolation.lerp(start.endDx, stop.endDx, eased), Interpolation.lerp(start.endDy, stop.endDy, eased));
                                            list.add(node);
                                            i++;
                                            continue;
                                        }
                                        Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                                    } else if (startNode instanceof ArcToCommand) {
                                        if (stopNode instanceof ArcToCommand) {
                                            ArcToCommand start;
                                            ArcToCommand stop;
                                            // Same rule as the relative arc: the flags come only
                                            // from the start command, and the end point is
                                            // absolute.
                                            node = new ArcToCommand(Interpolation.lerp((start = (ArcToCommand) startNode).horizontalRadius, (stop = (ArcToCommand) stopNode).horizontalRadius, eased),
                                                    Interpolation.lerp(start.verticalRadius, stop.verticalRadius, eased), Interpolation.lerp(start.rotation, stop.rotation, eased), start.largeArc, start.sweep,
                                                    Interpolation.lerp(start.endX, stop.endX, eased), Interpolation.lerp(start.endY, stop.endY, eased));
                                            list.add(node);
                                            i++;
                                            continue;
                                        }
                                        Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                                    } else {
                                        // Any remaining command type is expected to be the close
                                        // singleton, compared by equality; anything else reaches
                                        // UnreachableHandler.fail().
                                        node = CloseCommand.INSTANCE;
                                        if (Intrinsics.areEqual(startNode, node)) {
                                            list.add(node);
                                            i++;
                                            continue;
                                        }
                                        UnreachableHandler.fail();
                                    }
                                } else {
                                    if (stopNode instanceof RelativeReflectiveQuadToCommand) {
                                        RelativeReflectiveQuadToCommand start;
                                        RelativeReflectiveQuadToCommand stop;
                                        node = new RelativeReflectiveQuadToCommand(Interpolation.lerp((start = (RelativeReflectiveQuadToCommand) startNode).dx, (stop = (RelativeReflectiveQuadToCommand) stopNode).dx, eased),
                                                Interpolation.lerp(start.dy, stop.dy, eased));
                                        list.add(node);
                                        i++;
                                        continue;
                                    }
                                    Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                                }
                            } else {
                                if (stopNode instanceof CurveToCommand) {
                                    CurveToCommand start;
                                    CurveToCommand stop;
                                    node = new CurveToCommand(Interpolation.lerp((start = (CurveToCommand) startNode).x1, (stop = (CurveToCommand) stopNode).x1, eased),
                                            Interpolation.lerp(start.y1, stop.y1, eased), Interpolation.lerp(start.x2, stop.x2, eased), Interpolation.lerp(start.y2, stop.y2, eased),
                                            Interpolation.lerp(start.x3, stop.x3, eased), Interpolation.lerp(start.y3, stop.y3, eased));
                                    list.add(node);
                                    i++;
                                    continue;
                                }
                                Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                            }
                        } else {
                            if (stopNode instanceof RelativeHorizontalToCommand) {
                                node = new RelativeHorizontalToCommand(Interpolation.lerp(((RelativeHorizontalToCommand) startNode).dx, ((RelativeHorizontalToCommand) stopNode).dx, eased));
                                list.add(node);
                                i++;
                                continue;
                            }
                            Preconditions2.throwIllegalArgument("start and stop path nodes have different types");
                        }
                        // Reached only if a failure helper returns; the result is then null rather
                        // than a partly built list.
                        list = null;
                        break;
                    }
                    // One interpolated command per pair, in the order of the start list.
                    return list;
                }
            // Branches 20 to 26 forward UI clicks and tracking calls. Argument order varies:
            // branch 20 takes the fragment first, while branches 21 and 22 take it second.
            case 20:
                return PorterFragment.createShareAction((PorterFragment) payload, (Summary) context);
            case 21:
                return PorterFragment.articleClickAction((EditorialItem) payload, (PorterFragment) context);
            case 22:
                return PorterFragment.followUsAction((SocialMedia) payload, (PorterFragment) context);
            case 23:
                return PorterPidCardViewHolder.onProductClick((OpenDetailsListener) payload, (Summary) context);
            case 24:
                // The tracker instance comes first and the preferences to record second.
                return PreferencesAnalyticsTracker.trackPreferences((PreferencesAnalyticsTracker) payload, (UserPreferences) context);
            case 25:
                return PreferencesScreenKt.onOptionSelectorClick((PidCardBinding) payload, (PreferencesItemState.OptionSelector) context);
            case 26:
                return PremierDeliveryMessageViewHolder.onMessageClick((PremierDeliveryMessageViewHolder) payload,
                        (PremierDeliveryMessage) context);
            case 27:
                {
                    IntStateHolder indexState = (IntStateHolder) payload;
                    Object[] items = (Object[]) context;
                    int activityConstant = PreviewActivity.o;
                    // advances to the next item, wrapping around
                    indexState.setIntValue((indexState.getIntValue() + 1) % items.length);
                    return UnitValue.INSTANCE;
                }
            case 28:
                // The handler receives the string payload together with the fragment.
                return PrivacySettingsFragment$setup$handler$1.handle((String) payload, (PrivacySettingsFragment) context);
            // Catches every selector not listed, including negative values and values above 28.
            default:
                return ProductDetailsFragment$listener$1.onEvent((com.dranelix.android.apps.ui.fragment.productdetails.refactor.state.SectionEvents) payload,
                        (ProductDetailsFragment) context);
        }
    }
}
