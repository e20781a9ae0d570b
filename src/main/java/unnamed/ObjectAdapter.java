/*
 * Puts several unrelated conversions in one class, with kind choosing the branch that each
 * interface method runs. read turns a JSON object into a binary image record for kind 0 and hands
 * other kinds to the report codec. apply maps wish-list input, converts text cues to and from
 * Bundles, extracts a cue's window or a position, or encodes a report as UTF-8 JSON bytes. invoke
 * only null-checks its argument. The cue Bundle that kind 4 writes is the layout kind 3 reads, so
 * their keys and span type tags must change together.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Base64;
import android.util.JsonReader;

import com.obrario.sdk.core.functions.Function;
import com.obrario.wcs.wishlist.createwishlist.CreateWishList;
import com.obrario.wcs.wishlist.pojo.InternalCreateWishList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ObjectAdapter implements JsonDecoder, Function, ValueMapper, BundleMapper, ValueConsumer {
    /**
     * Fixed per instance and read by read, invoke and apply alike, so a kind meant for one method
     * falls to another method's default branch; for example, kind 0 passed to apply casts its
     * source to Report.
     */
    public final int kind;

    public ObjectAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Joins the three values with no separators into the exception message; ("x", 1, 2) gives
     * "x12".
     */
    public static void fail(
            final String prefix,
            final Object actual,
            final Object expected
    ) {
        throw new IllegalArgumentException(prefix + actual + expected);
    }

    @Override
    public Object read(final JsonReader reader) throws IOException {
        switch (kind) {
            case 0: {
                final DataEncoder encoder = ReportJsonCodec.ENCODER;
                final BinaryImageBuilder imageBuilder = new BinaryImageBuilder();
                // The reader must be at the start of an object; keys may come in any order and
                // unknown keys are skipped.
                reader.beginObject();
                BinaryImage image;
                while (reader.hasNext()) {
                    final String key = reader.nextName();
                    switch (key) {
                        case "name": {
                            final String name = reader.nextString();
                            // A null name is reported through NullChecks.reportNull; if that call
                            // returns, the break leaves the switch and the method returns null
                            // without reading the rest of the object.
                            if (name != null) {
                                imageBuilder.name = name;
                                continue;
                            }
                            NullChecks.reportNull("Null name");
                            image = null;
                            break;
                        }
                        case "size":
                            imageBuilder.size = reader.nextLong();
                            // size and baseAddress are primitive longs; bits 2 and 1 of setFlags
                            // record that each was read.
                            imageBuilder.setFlags |= 2;
                            continue;
                        case "uuid": {
                            // Base64 flag 2 is NO_WRAP; the decoded bytes become the uuid string
                            // in the report charset.
                            final byte[] decoded = Base64.decode(reader.nextString(), 2);
                            imageBuilder.uuid = new String(decoded, Report.CHARSET);
                            continue;
                        }
                        case "baseAddress":
                            imageBuilder.baseAddress = reader.nextLong();
                            imageBuilder.setFlags |= 1;
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                    return image;
                }
                reader.endObject();
                // build runs only after endObject, once the whole object has been consumed.
                image = imageBuilder.build();
                return image;
            }
            default:
                return ReportJsonCodec.parse(reader);
        }
    }

    @Override
    public void invoke(final Object consumer) {
        final int variant = kind;
        // Every kind does the same work: a failed cast throws for a non-ConsumerTarget argument,
        // and getClass throws NullPointerException for null; otherwise nothing happens.
        final ConsumerTarget builder = (ConsumerTarget) consumer;
        switch (variant) {
            case 9:
                builder.getClass();
                return;
            case 10:
                builder.getClass();
                return;
            case 11:
                builder.getClass();
                return;
            case 12:
                builder.getClass();
                return;
            case 13:
                builder.getClass();
                return;
            case 14:
                builder.getClass();
                return;
            case 15:
                builder.getClass();
                return;
            case 16:
                builder.getClass();
                return;
            case 17:
                builder.getClass();
                return;
            case 18:
                builder.getClass();
                return;
            case 19:
                builder.getClass();
                return;
            case 20:
                builder.getClass();
                return;
            case 21:
                builder.getClass();
                return;
            case 22:
                builder.getClass();
                return;
            case 23:
                builder.getClass();
                return;
            case 24:
                builder.getClass();
                return;
            case 25:
                builder.getClass();
                return;
            case 26:
                builder.getClass();
                return;
            case 27:
                builder.getClass();
                return;
            case 28:
                builder.getClass();
                return;
            default:
                builder.getClass();
                return;
        }
    }

    @Override
    public Object apply(final Object source) {
        final int id = kind;
        switch (id) {
            case 2: {
                final InternalCreateWishList wishListInput = (InternalCreateWishList) source;
                return CreateWishList.a(wishListInput);
            }
            case 3: {
                // Rebuilds a text cue from a Bundle in kind 4's layout; every field other than the
                // text is optional and keeps the builder's default when its key is absent.
                final Bundle nativeBundle = (Bundle) source;
                final String message = TextCue.TEXT_KEY;
                final TextCueBuilder compat = new TextCueBuilder();
                final CharSequence storedText = nativeBundle.getCharSequence(TextCue.TEXT_KEY);
                // Without text, the span list is not read at all.
                if (storedText != null) {
                    compat.setText(storedText);
                    final ArrayList spanBundles = nativeBundle.getParcelableArrayList(TextCue.SPANS_KEY);
                    // Each span entry holds start, end and Spannable flags plus a type tag: 1
                    // LabelSpan, 2 MarkSpan, 3 PlainSpan with no data bundle, 4 NameSpan. A
                    // missing tag reads as -1 and, like any other unknown tag, drops that entry.
                    if (spanBundles != null) {
                        // SpannableString.valueOf gives a Spannable form of the text so spans can
                        // be attached; it replaces the plain text once every entry is processed.
                        CharSequence rebuilt = SpannableString.valueOf(storedText);
                        Iterator iterator = spanBundles.iterator();
                        while (iterator.hasNext()) {
                            final Bundle info = (Bundle) iterator.next();
                            final int type = info.getInt(SpanBundles.START_KEY);
                            final int origin = info.getInt(SpanBundles.END_KEY);
                            final int termination = info.getInt(SpanBundles.FLAGS_KEY);
                            final int spanKind = info.getInt(SpanBundles.TYPE_KEY, -1);
                            final Bundle details = info.getBundle(SpanBundles.DATA_KEY);
                            if (spanKind == 1) {
                                // Types 1, 2 and 4 need the data bundle: getClass throws
                                // NullPointerException when it is missing, and requireNonNull
                                // throws for a missing string.
                                details.getClass();
                                ((Spannable) rebuilt).setSpan(
                                        new LabelSpan(
                                                Objects.requireNonNull(
                                                        details.getString(LabelSpan.TEXT_KEY)
                                                ),
                                                details.getInt(LabelSpan.POSITION_KEY)
                                        ),
                                        type,
                                        origin,
                                        termination
                                );
                            } else if (spanKind == 2) {
                                details.getClass();
                                ((Spannable) rebuilt).setSpan(
                                        new MarkSpan(
                                                details.getInt(MarkSpan.SHAPE_KEY),
                                                details.getInt(MarkSpan.FILL_KEY),
                                                details.getInt(MarkSpan.POSITION_KEY)
                                        ),
                                        type,
                                        origin,
                                        termination
                                );
                            } else if (spanKind == 3) {
                                ((Spannable) rebuilt).setSpan(new PlainSpan(), type, origin, termination);
                            } else if (spanKind == 4) {
                                details.getClass();
                                ((Spannable) rebuilt).setSpan(
                                        new NameSpan(
                                                Objects.requireNonNull(
                                                        details.getString(NameSpan.NAME_KEY)
                                                )
                                        ),
                                        type,
                                        origin,
                                        termination
                                );
                            }
                        }
                        compat.setText(rebuilt);
                    }
                }
                final Layout.Alignment textAlignment = (Layout.Alignment) nativeBundle.getSerializable(TextCue.ALIGNMENT_KEY);
                if (textAlignment != null) {
                    compat.alignment = textAlignment;
                }
                final Layout.Alignment multiAlignment = (Layout.Alignment) nativeBundle.getSerializable(TextCue.MULTI_ALIGNMENT_KEY);
                if (multiAlignment != null) {
                    compat.multiAlignment = multiAlignment;
                }
                final Bitmap directBitmap = (Bitmap) nativeBundle.getParcelable(TextCue.BITMAP_KEY);
                // A direct Bitmap takes precedence over encoded bytes, and either one clears the
                // text, so the cue ends up with a bitmap or with text but not both; bundles from
                // kind 4 carry only the PNG bytes.
                if (directBitmap != null) {
                    compat.bitmap = directBitmap;
                    compat.text = null;
                } else {
                    final byte[] encodedBitmap = nativeBundle.getByteArray(TextCue.BITMAP_BYTES_KEY);
                    if (encodedBitmap != null) {
                        compat.bitmap = BitmapFactory.decodeByteArray(
                                encodedBitmap,
                                0,
                                encodedBitmap.length
                        );
                        compat.text = null;
                    }
                }
                final String lineSizeKey = TextCue.LINE_SIZE_KEY;
                // Line size is restored only as a pair: a size key without its unit key, or a unit
                // without its size, leaves both at the builder's defaults.
                if (nativeBundle.containsKey(lineSizeKey)) {
                    final String lineSizeUnitKey = TextCue.LINE_SIZE_UNIT_KEY;
                    if (nativeBundle.containsKey(lineSizeUnitKey)) {
                        final float lineSize = nativeBundle.getFloat(lineSizeKey);
                        final int lineSizeUnit = nativeBundle.getInt(lineSizeUnitKey);
                        compat.lineSize = lineSize;
                        compat.lineSizeUnit = lineSizeUnit;
                    }
                }
                final String lineCountKey = TextCue.LINE_COUNT_KEY;
                if (nativeBundle.containsKey(lineCountKey)) {
                    final int lineCount = nativeBundle.getInt(lineCountKey);
                    compat.lineCount = lineCount;
                }
                final String verticalOffsetKey = TextCue.VERTICAL_OFFSET_KEY;
                if (nativeBundle.containsKey(verticalOffsetKey)) {
                    final float verticalOffset = nativeBundle.getFloat(verticalOffsetKey);
                    compat.verticalOffset = verticalOffset;
                }
                final String lineAnchorKey = TextCue.LINE_ANCHOR_KEY;
                if (nativeBundle.containsKey(lineAnchorKey)) {
                    final int lineAnchor = nativeBundle.getInt(lineAnchorKey);
                    compat.lineAnchor = lineAnchor;
                }
                final String textSizeKey = TextCue.TEXT_SIZE_KEY;
                // As with line size, text size and its unit are restored only together.
                if (nativeBundle.containsKey(textSizeKey)) {
                    final String textSizeUnitKey = TextCue.TEXT_SIZE_UNIT_KEY;
                    if (nativeBundle.containsKey(textSizeUnitKey)) {
                        final float textSize = nativeBundle.getFloat(textSizeKey);
                        final int textSizeUnit = nativeBundle.getInt(textSizeUnitKey);
                        compat.textSize = textSize;
                        compat.textSizeUnit = textSizeUnit;
                    }
                }
                final String positionKey = TextCue.POSITION_KEY;
                if (nativeBundle.containsKey(positionKey)) {
                    final float position = nativeBundle.getFloat(positionKey);
                    compat.position = position;
                }
                final String positionAnchorKey = TextCue.POSITION_ANCHOR_KEY;
                if (nativeBundle.containsKey(positionAnchorKey)) {
                    final float positionAnchor = nativeBundle.getFloat(positionAnchorKey);
                    compat.positionAnchor = positionAnchor;
                }
                final String textAlignmentKey = TextCue.TEXT_ALIGNMENT_VALUE_KEY;
                // The alignment value turns textAlignmentSet on, but the next check turns it off
                // again unless the set-flag key is present and true; a bundle with the value and
                // the flag false keeps the value with the flag off.
                if (nativeBundle.containsKey(textAlignmentKey)) {
                    final int textAlignmentValue = nativeBundle.getInt(textAlignmentKey);
                    compat.textAlignmentValue = textAlignmentValue;
                    compat.textAlignmentSet = true;
                }
                if (!nativeBundle.getBoolean(TextCue.TEXT_ALIGNMENT_SET_KEY, false)) {
                    compat.textAlignmentSet = false;
                }
                final String backgroundKey = TextCue.BACKGROUND_KEY;
                if (nativeBundle.containsKey(backgroundKey)) {
                    final int background = nativeBundle.getInt(backgroundKey);
                    compat.background = background;
                }
                final String horizontalPaddingKey = TextCue.HORIZONTAL_PADDING_KEY;
                if (nativeBundle.containsKey(horizontalPaddingKey)) {
                    final float horizontalPadding = nativeBundle.getFloat(horizontalPaddingKey);
                    compat.horizontalPadding = horizontalPadding;
                }
                final String windowKey = TextCue.WINDOW_KEY;
                if (nativeBundle.containsKey(windowKey)) {
                    final int window = nativeBundle.getInt(windowKey);
                    compat.window = window;
                }
                return compat.build();
            }
            case 4: {
                // Writes every numeric and alignment field unconditionally, so its bundles always
                // pass kind 3's containsKey checks; text, spans and bitmap are added only when
                // present.
                final TextCue cue = (TextCue) source;
                final Bitmap bitmap = cue.bitmap;
                final Bundle cueBundle = new Bundle();
                final CharSequence charSequence = cue.text;
                if (charSequence != null) {
                    cueBundle.putCharSequence(TextCue.TEXT_KEY, charSequence);
                    // Only spans of the four known classes are collected, tagged 1 to 4 to match
                    // kind 3, and other spans on the text are dropped; the list is stored only
                    // when non-empty, and kind 3 reads its absence as plain text.
                    if (charSequence instanceof Spanned) {
                        final Spanned spanned = (Spanned) charSequence;
                        final String spanCount = SpanBundles.START_KEY;
                        final ArrayList nativeSpans = new ArrayList();
                        for (LabelSpan span : (LabelSpan[]) spanned.getSpans(0, spanned.length(), LabelSpan.class)) {
                            final Bundle spanBundleBuilder = new Bundle();
                            spanBundleBuilder.putString(LabelSpan.TEXT_KEY, span.text);
                            spanBundleBuilder.putInt(LabelSpan.POSITION_KEY, span.position);
                            final Bundle serialized = SpanBundles.toBundle(
                                    spanned,
                                    span,
                                    1,
                                    spanBundleBuilder
                            );
                            nativeSpans.add(serialized);
                        }
                        for (MarkSpan span : (MarkSpan[]) spanned.getSpans(0, spanned.length(), MarkSpan.class)) {
                            final Bundle spanBundleBuilder = new Bundle();
                            spanBundleBuilder.putInt(MarkSpan.SHAPE_KEY, span.shape);
                            spanBundleBuilder.putInt(MarkSpan.FILL_KEY, span.fill);
                            spanBundleBuilder.putInt(MarkSpan.POSITION_KEY, span.position);
                            final Bundle row = SpanBundles.toBundle(spanned, span, 2, spanBundleBuilder);
                            nativeSpans.add(row);
                        }
                        for (PlainSpan span : (PlainSpan[]) spanned.getSpans(0, spanned.length(), PlainSpan.class)) {
                            // PlainSpan carries no fields, so it is stored with a null data
                            // bundle.
                            nativeSpans.add(SpanBundles.toBundle(spanned, span, 3, null));
                        }
                        for (NameSpan span : (NameSpan[]) spanned.getSpans(0, spanned.length(), NameSpan.class)) {
                            final Bundle spanBundleBuilder = new Bundle();
                            spanBundleBuilder.putString(NameSpan.NAME_KEY, span.name);
                            final Bundle leading = SpanBundles.toBundle(spanned, span, 4, spanBundleBuilder);
                            nativeSpans.add(leading);
                        }
                        if (!nativeSpans.isEmpty()) {
                            cueBundle.putParcelableArrayList(
                                    TextCue.SPANS_KEY,
                                    nativeSpans
                            );
                        }
                    }
                }
                cueBundle.putSerializable(TextCue.ALIGNMENT_KEY, cue.alignment);
                cueBundle.putSerializable(TextCue.MULTI_ALIGNMENT_KEY, cue.multiAlignment);
                cueBundle.putFloat(TextCue.LINE_SIZE_KEY, cue.lineSize);
                cueBundle.putInt(TextCue.LINE_SIZE_UNIT_KEY, cue.lineSizeUnit);
                cueBundle.putInt(TextCue.LINE_COUNT_KEY, cue.lineCount);
                cueBundle.putFloat(TextCue.VERTICAL_OFFSET_KEY, cue.verticalOffset);
                cueBundle.putInt(TextCue.LINE_ANCHOR_KEY, cue.lineAnchor);
                cueBundle.putInt(TextCue.TEXT_SIZE_UNIT_KEY, cue.textSizeUnit);
                cueBundle.putFloat(TextCue.TEXT_SIZE_KEY, cue.textSize);
                cueBundle.putFloat(TextCue.POSITION_KEY, cue.position);
                cueBundle.putFloat(TextCue.POSITION_ANCHOR_KEY, cue.positionAnchor);
                cueBundle.putBoolean(TextCue.TEXT_ALIGNMENT_SET_KEY, cue.textAlignmentSet);
                cueBundle.putInt(TextCue.TEXT_ALIGNMENT_VALUE_KEY, cue.textAlignmentValue);
                cueBundle.putInt(TextCue.BACKGROUND_KEY, cue.background);
                cueBundle.putFloat(TextCue.HORIZONTAL_PADDING_KEY, cue.horizontalPadding);
                cueBundle.putInt(TextCue.WINDOW_KEY, cue.window);
                // The bitmap is stored as PNG bytes, not as a Parcelable; PNG is lossless, so the
                // quality argument 0 has no effect, and the compress result goes to checkState
                // before the bytes are written.
                if (bitmap != null) {
                    final ByteArrayOutputStream output = new ByteArrayOutputStream();
                    final boolean success = bitmap.compress(
                            Bitmap.CompressFormat.PNG,
                            0,
                            output
                    );
                    StateChecks.checkState(success);
                    cueBundle.putByteArray(TextCue.BITMAP_BYTES_KEY, output.toByteArray());
                }
                return cueBundle;
            }
            case 5:
                // Returns the cue's window as a boxed Integer.
                return ((TextCue) source).window;
            case 6: {
                final PositionState positionState = (PositionState) source;
                final long position = positionState.position;
                // An unset position is reported as zero.
                return position == -9223372036854775807L ? 0L : position;
            }
            default: {
                // Any other kind, 0 and 1 included, treats the source as a Report, encodes it with
                // the shared encoder and returns the resulting string's UTF-8 bytes.
                final Report codecValue = (Report) source;
                TextEncoding.DEFAULT.getClass();
                return ReportJsonCodec.ENCODER.encode(codecValue).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

}
