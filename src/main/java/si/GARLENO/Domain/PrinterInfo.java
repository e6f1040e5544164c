/*
 * Carries printer settings as plain string properties (name, model, code page) plus one boolean
 * flag. Any string that is never set stays null.
 */
package si.GARLENO.Domain;

public class PrinterInfo {

        private String _printerName;

        public String get_printerName() {
                return _printerName;
        }

        public void set_printerName(String _printerName) {
            this._printerName = _printerName;
        }

        private String _printerModel;

        public String get_printerModel() {
                return _printerModel;
        }

        public void set_printerModel(String _printerModel) {
            this._printerModel = _printerModel;
        }

        private String _codePage;

        public String get_codePage() {
                return _codePage;
        }

        public void set_codePage(String _codePage) {
            this._codePage = _codePage;
        }


        /**
         * As a primitive boolean, this flag is false until set_printOrPreview is called. The shown
         * code does not say which value stands for printing and which for preview.
         */
        private boolean _printOrPreview;

        public boolean is_printOrPreview() {
                return _printOrPreview;
        }

        public void set_printOrPreview(boolean _printOrPreview) {
            this._printOrPreview = _printOrPreview;
        }
}
