package widgets;

import java.util.function.Consumer;

import registry.Registry;

/** The action its type names, run on each value handed to it. */
public final class EntryAction implements Consumer<Object> {
    public final int type;

    public EntryAction(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object value) {
        switch (type) {
            case 13:
                ((Registry.Entry) value).release();
                break;
        }
    }
}
