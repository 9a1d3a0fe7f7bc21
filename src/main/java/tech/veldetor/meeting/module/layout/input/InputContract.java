package tech.veldetor.meeting.module.layout.input;

/**
 * Callbacks of the meeting-code keypad: InnerListener between the keypad adapter and its layout,
 * InputListener from the layout to whoever showed it.
 */
public interface InputContract {

    interface InnerListener {
        /**
         * The join key was pressed with this code, spaces removed.
         */
        void finishInput(String result);

        /**
         * The cancel key was pressed.
         */
        void cancelInput();
    }

    interface InputListener {
        void finishInput(String result);

        /**
         * manual is true for the cancel key, false when the dialog itself was cancelled.
         */
        void cancelInput(boolean manual);
    }
}
