package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public final class SuspendTask2 extends TaggedNode implements ComposeFunction {
    public final byte label;
    public final int size;
    public final Object first;
    public final Object second;
    public final Object third;

    public SuspendTask2(final int key, final Object first, final Object second, final Object third, final Continuation continuation, final byte b) {
        super(2, continuation);
        this.size = key;
        this.first = first;
        this.second = second;
        this.third = third;
        this.label = b;
    }

    public SuspendTask2(final int[] intervalidsList, final byte[] idsMap, final Bounds intervalsList, final int key, final Continuation continuation) {
        super(2, continuation);
        this.first = intervalidsList;
        this.second = idsMap;
        this.third = intervalsList;
        this.size = key;
        this.label = (byte) 3;
    }

    public SuspendTask2(String hostname, int i, Listener2 listener2, final CancellableContinuation nextSubscriber, Continuation continuation) {
        super(2, continuation);
        this.first = hostname;
        this.size = i;
        this.second = listener2;
        this.third = nextSubscriber;
        this.label = (byte) 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue obj3 = UnitValue.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.label) {
            case 0:
                ((SuspendTask2) create(continuation, scope)).invokeSuspend(obj3);
                return obj3;
            case 1:
                return ((SuspendTask2) create(continuation, scope)).invokeSuspend(obj3);
            case 2:
                ((SuspendTask2) create(continuation, scope)).invokeSuspend(obj3);
                return obj3;
            default:
                ((SuspendTask2) create(continuation, scope)).invokeSuspend(obj3);
                return obj3;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.label) {
            case '\u0000':
                String hostname = (String) this.first;
                Listener2 localAddress = (Listener2) this.second;
                final CancellableContinuation nextSubscriber = (CancellableContinuation) this.third;
                return new SuspendTask2(hostname, this.size, localAddress, nextSubscriber, completion);
            case '\u0001':
                final IndexedImage image = (IndexedImage) this.first;
                final int[] headerSize = (int[]) this.second;
                final int[] b = (int[]) this.third;
                return new SuspendTask2(this.size, image, headerSize, b, completion, (byte) 1);
            case '\u0002':
                final Bounds intervalsList = (Bounds) this.first;
                BitmapImage headers = (BitmapImage) this.second;
                final byte[] bytes = (byte[]) this.third;
                return new SuspendTask2(this.size, intervalsList, headers, bytes, completion, (byte) 2);
            default:
                final int[] intervalidsList = (int[]) this.first;
                byte[] bytes1 = (byte[]) this.second;
                final Bounds intervalsList1 = (Bounds) this.third;
                return new SuspendTask2(intervalidsList, bytes1, intervalsList1, this.size, completion);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final UnitValue completion = UnitValue.INSTANCE;
        switch (this.label) {
            case 0: {
                final CancellableContinuation nextSubscriber = (CancellableContinuation) this.third;
                ResultUtils.throwIfFailed(result);
                try {
                    byte[] table = ByteConstants.table;
                    nextSubscriber.resume(LayoutArrangement.connectSocket((String) this.first, this.size, (Listener2) this.second), CancellationHandlers.DEFAULT);
                } catch (final IOException exception) {
                    nextSubscriber.resumeWith(ResultUtils.createFailure(new ResourceIoException((exception.getMessage() != null) ? exception.getMessage() : "couldn't connect")));
                }
                return completion;
            }

            case 1: {
                ResultUtils.throwIfFailed(result);
                List defaultList = ListDefaults.defaultList;
                final IndexedImage image = (IndexedImage) this.first;
                final int[] glyphBoxes = (int[]) this.second;
                final int[] glyphData = (int[]) this.third;
                HashMap map = new HashMap<>();
                int scaleShift = this.size;
                int scale = 1 << scaleShift;
                // each glyph has 6 box entries and 36 data entries
                int count = Math.min(glyphBoxes.length / 6, glyphData.length / 36);
                for (int index = 0; index < count; index++) {
                    int offset = index * 6;
                    int width = glyphBoxes[offset + 2] / scale;
                    int height = glyphBoxes[offset + 3] / scale;
                    if (width > 0 && height > 0) {
                        map.put(index, CellUtil.rasterGlyph(scaleShift, image, glyphData, index, width, height));
                    }
                }
                return map;
            }

            case 2: {
                ResultUtils.throwIfFailed(result);
                final int size = this.size;
                final int[] array = new int[size * 128];
                final IntProgression intervalsList = (Bounds) this.first;
                int f = intervalsList.first;
                final int g = intervalsList.last;
                final int n4 = ProgressionMath.lastElement(f, g, 128);
                if (f <= n4) {
                    // copies the rows in chunks of 128
                    while (true) {
                        int i = Math.min(128, g + 1 - f);
                        BitmapImage.copyRows((BitmapImage) this.second, array, 0, f, this.size, i, 96);
                        int j = i * size;
                        final byte[] bytes = (byte[]) this.third;
                        int n6 = f * size;
                        for (int n7 = 0; n7 < j; n7++) {
                            bytes[n6] = (byte) array[n7];
                            n6++;
                        }
                        if (f == n4) {
                            return completion;
                        }
                        f += 128;
                    }
                }
                return completion;
            }

            default: {
                ResultUtils.throwIfFailed(result);
                final int[] intervalidsList = (int[]) this.first;
                final byte[] idsMap = (byte[]) this.second;
                final IntProgression intervalsList1 = (Bounds) this.third;
                int f2 = intervalsList1.first;
                final int n8 = intervalsList1.last + 1;

                int n9 = 0;
                // each byte of the mask holds four 2-bit values
                if (idsMap.length == (this.size + 3) / 4) {
                    if ((f2 & 0x3) == 0x0 && f2 <= n8 && n8 <= this.size && this.size <= intervalidsList.length) {
                        int c2 = f2 >> 2;
                        final int c3 = n8 & ~3;
                        for (; f2 < c3; f2 += 4, ++c2) {
                            final byte b2 = idsMap[c2];
                            intervalidsList[f2] = ((b2 & 0x3) | (intervalidsList[f2] & 0xFFFFFFFC));
                            intervalidsList[f2 + 1] = (((b2 >> 2) & 0x3) | (intervalidsList[f2 + 1] & 0xFFFFFFFC));
                            intervalidsList[f2 + 2] = (((b2 >> 4) & 0x3) | (intervalidsList[f2 + 2] & 0xFFFFFFFC));
                            intervalidsList[f2 + 3] = (((b2 >> 6) & 0x3) | (intervalidsList[f2 + 3] & 0xFFFFFFFC));
                        }
                        if (f2 < n8) {
                            for (byte b3 = idsMap[c2]; f2 < n8; ++f2, n9 += 2) {
                                intervalidsList[f2] = ((b3 >> n9 & 0x3) | (intervalidsList[f2] & 0xFFFFFFFC));
                            }
                        }
                        return completion;
                    }
                    Logger.error("Failed requirement.");
                } else {
                    Logger.error("Static snow mask does not match its colour sheet");
                }
                return null;
            }
        }
    }
}
