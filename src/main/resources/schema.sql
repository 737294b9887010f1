-- The client's tables. Each statement creates its table only when it is missing.
-- POS: running-account (receipt) orders and items, zip code tax rates, customer tax
-- exemptions; sales orders and RMAs made from the items, with their AR invoices and credit memos.
CREATE TABLE IF NOT EXISTS pos_running_account_order (rao_number VARCHAR(30) PRIMARY KEY, customer_id VARCHAR(30), ship_to_id VARCHAR(30), zip_code VARCHAR(10), sales_date TIMESTAMP, payable_method VARCHAR(30));
CREATE TABLE IF NOT EXISTS pos_running_account_item (rao_number VARCHAR(30), item INT, part_number VARCHAR(50), description VARCHAR(200), quantity DECIMAL(18,4), unit_price DECIMAL(18,4), amount DECIMAL(18,2), taxable BOOLEAN DEFAULT TRUE, tax_rate DECIMAL(9,4) DEFAULT 0, tax DECIMAL(18,2) DEFAULT 0, order_number VARCHAR(30), PRIMARY KEY (rao_number, item));
CREATE TABLE IF NOT EXISTS pos_zip_code_tax (zip_code VARCHAR(10) PRIMARY KEY, state VARCHAR(30), county_code VARCHAR(30), county VARCHAR(60), city_code VARCHAR(30), city VARCHAR(60), state_rate DECIMAL(9,4) DEFAULT 0, county_rate DECIMAL(9,4) DEFAULT 0, city_rate DECIMAL(9,4) DEFAULT 0);
CREATE TABLE IF NOT EXISTS pos_tax_exemption (customer_id VARCHAR(30), ship_to_id VARCHAR(30), tax_type VARCHAR(30), tax_number VARCHAR(50), valid_date DATE, PRIMARY KEY (customer_id, ship_to_id));
CREATE TABLE IF NOT EXISTS sales_order (so_number VARCHAR(30) PRIMARY KEY, customer_id VARCHAR(30), order_date TIMESTAMP, currency VARCHAR(10), status VARCHAR(20), salesman VARCHAR(30));
CREATE TABLE IF NOT EXISTS sales_order_item (so_number VARCHAR(30), item INT, part_number VARCHAR(50), description VARCHAR(200), quantity DECIMAL(18,4), unit_price DECIMAL(18,4), shipped_quantity DECIMAL(18,4) DEFAULT 0, due_date TIMESTAMP, arrival_date TIMESTAMP, PRIMARY KEY (so_number, item));
CREATE TABLE IF NOT EXISTS rma (rma_number VARCHAR(30) PRIMARY KEY, customer_id VARCHAR(30), rma_date TIMESTAMP, currency VARCHAR(10));
CREATE TABLE IF NOT EXISTS rma_item (rma_number VARCHAR(30), item INT, part_number VARCHAR(50), description VARCHAR(200), quantity DECIMAL(18,4), unit_price DECIMAL(18,4), location VARCHAR(30), PRIMARY KEY (rma_number, item));
CREATE TABLE IF NOT EXISTS ar_invoice (invoice_number VARCHAR(30) PRIMARY KEY, customer_id VARCHAR(30), so_number VARCHAR(30), invoice_date TIMESTAMP, due_date TIMESTAMP, currency VARCHAR(10), amount DECIMAL(18,2) DEFAULT 0, paid_amount DECIMAL(18,2) DEFAULT 0, invoice_type VARCHAR(20) DEFAULT 'INVENTORY', bill_to_id VARCHAR(30));
CREATE TABLE IF NOT EXISTS ar_invoice_item (invoice_number VARCHAR(30), item INT, part_number VARCHAR(50), description VARCHAR(200), quantity DECIMAL(18,4), unit_price DECIMAL(18,4), amount DECIMAL(18,2), cost DECIMAL(18,2) DEFAULT 0, PRIMARY KEY (invoice_number, item));
CREATE TABLE IF NOT EXISTS credit_memo (cm_number VARCHAR(30) PRIMARY KEY, customer_id VARCHAR(30), rma_number VARCHAR(30), cm_date TIMESTAMP, currency VARCHAR(10), amount DECIMAL(18,2) DEFAULT 0);
-- Company settings (name, currency, fiscal year, accounting configuration and settings): one row per setting.
CREATE TABLE IF NOT EXISTS company_setting (setting_key VARCHAR(64) PRIMARY KEY, setting_value VARCHAR(255));
-- On-hand stock per part, with its min/max quantities and product code.
CREATE TABLE IF NOT EXISTS inventory (part_number VARCHAR(50) PRIMARY KEY, description VARCHAR(200), product_code VARCHAR(30), onhand DECIMAL(18,4) DEFAULT 0, min_qty DECIMAL(18,4), max_qty DECIMAL(18,4), unit_cost DECIMAL(18,4) DEFAULT 0);
-- Master data: customer and vendor addresses, parts, chart of accounts, work centers, tools.
CREATE TABLE IF NOT EXISTS cv_address (address_id VARCHAR(30), address_type VARCHAR(10), name VARCHAR(100), address VARCHAR(200), city VARCHAR(60), state VARCHAR(30), zip_code VARCHAR(10), country VARCHAR(60), phone VARCHAR(30), currency VARCHAR(10), PRIMARY KEY (address_id, address_type));
CREATE TABLE IF NOT EXISTS part (part_number VARCHAR(50), part_type VARCHAR(20), description VARCHAR(200), product_code VARCHAR(30), commodity_code VARCHAR(30), revision VARCHAR(10), revision_date DATE, drawing BOOLEAN DEFAULT FALSE, have_picture BOOLEAN DEFAULT FALSE, weight DECIMAL(18,4), weight_unit VARCHAR(10), unit VARCHAR(10), lead_time DECIMAL(9,2), make_buy VARCHAR(4), buyer_code VARCHAR(30), PRIMARY KEY (part_number, part_type));
CREATE TABLE IF NOT EXISTS chart_of_account (account_number VARCHAR(30) PRIMARY KEY, description VARCHAR(200));
CREATE TABLE IF NOT EXISTS work_center (work_center_id VARCHAR(30) PRIMARY KEY, description VARCHAR(200), cost_rate DECIMAL(18,4) DEFAULT 0);
CREATE TABLE IF NOT EXISTS tool (tool_id VARCHAR(30) PRIMARY KEY, description VARCHAR(200));
-- Dashboard: A/P invoices, purchase orders, general ledger postings and account budgets,
-- work order output, inventory value per month, NC codes and NCRs; the arrival date of SO items.
CREATE TABLE IF NOT EXISTS ap_invoice (invoice_number VARCHAR(30) PRIMARY KEY, vendor_id VARCHAR(30), invoice_date TIMESTAMP, due_date TIMESTAMP, currency VARCHAR(10), amount DECIMAL(18,2) DEFAULT 0, paid_amount DECIMAL(18,2) DEFAULT 0, exchange_rate DECIMAL(18,6) DEFAULT 1, po_number VARCHAR(30));
CREATE TABLE IF NOT EXISTS purchase_order (po_number VARCHAR(30) PRIMARY KEY, vendor_id VARCHAR(30), order_date TIMESTAMP, currency VARCHAR(10), status VARCHAR(20), buyer VARCHAR(30), requester VARCHAR(30), project VARCHAR(30), ship_via VARCHAR(30), ack_number VARCHAR(30), related_doc VARCHAR(50));
CREATE TABLE IF NOT EXISTS purchase_order_item (po_number VARCHAR(30), item INT, part_number VARCHAR(50), quantity DECIMAL(18,4), unit_price DECIMAL(18,4), received_quantity DECIMAL(18,4) DEFAULT 0, due_date TIMESTAMP, ref_doc2 VARCHAR(50), ref_doc1 VARCHAR(50), PRIMARY KEY (po_number, item));
CREATE TABLE IF NOT EXISTS gl_entry (entry_id IDENTITY PRIMARY KEY, account_number VARCHAR(30), posting_date TIMESTAMP, debit DECIMAL(18,2) DEFAULT 0, credit DECIMAL(18,2) DEFAULT 0, closed BOOLEAN DEFAULT FALSE);
CREATE TABLE IF NOT EXISTS account_budget (account_number VARCHAR(30), budget_month DATE, amount DECIMAL(18,2) DEFAULT 0, PRIMARY KEY (account_number, budget_month));
CREATE TABLE IF NOT EXISTS work_order_output (wo_number VARCHAR(30), output_date TIMESTAMP, quantity DECIMAL(18,4), amount DECIMAL(18,2) DEFAULT 0);
CREATE TABLE IF NOT EXISTS inventory_value_by_month (value_month DATE PRIMARY KEY, standard_cost DECIMAL(18,2), average_cost DECIMAL(18,2));
CREATE TABLE IF NOT EXISTS nc_code (nc_code VARCHAR(30) PRIMARY KEY, description VARCHAR(200));
CREATE TABLE IF NOT EXISTS ncr (ncr_number VARCHAR(30) PRIMARY KEY, nc_code VARCHAR(30), ncr_date TIMESTAMP, part_number VARCHAR(50), reject_quantity DECIMAL(18,4) DEFAULT 0, status VARCHAR(20));
CREATE TABLE IF NOT EXISTS pos_print_template (template_name VARCHAR(60) PRIMARY KEY, template_type VARCHAR(30), description VARCHAR(200));
-- Dashboard menu charts: quotes, sales-order shipments, a part's inventory transactions
-- (received quantities positive, issued ones negative), the salesman and buyer of an order.
CREATE TABLE IF NOT EXISTS quote (quote_number VARCHAR(30) PRIMARY KEY, customer_id VARCHAR(30), amount DECIMAL(18,2) DEFAULT 0);
CREATE TABLE IF NOT EXISTS so_shipment (shipment_id IDENTITY PRIMARY KEY, so_number VARCHAR(30), item INT, ship_date TIMESTAMP, quantity DECIMAL(18,4), unit_cost DECIMAL(18,4) DEFAULT 0);
CREATE TABLE IF NOT EXISTS inventory_transaction (transaction_id IDENTITY PRIMARY KEY, part_number VARCHAR(50), trans_date TIMESTAMP, quantity DECIMAL(18,4), unit_cost DECIMAL(18,4) DEFAULT 0);
CREATE TABLE IF NOT EXISTS work_order (wo_number VARCHAR(30) PRIMARY KEY, part_number VARCHAR(50), quantity DECIMAL(18,4), unit_cost DECIMAL(18,4) DEFAULT 0, start_date TIMESTAMP, due_date TIMESTAMP);
-- Purchasing: the second reference document of PO items, RFQs and their items, swap orders and their items.
CREATE TABLE IF NOT EXISTS rfq (rfq_number VARCHAR(30) PRIMARY KEY, vendor_id VARCHAR(30), buyer VARCHAR(30), rfq_date TIMESTAMP);
CREATE TABLE IF NOT EXISTS rfq_item (rfq_number VARCHAR(30), item INT, part_number VARCHAR(50), part_type VARCHAR(20), quantity DECIMAL(18,4), unit_price DECIMAL(18,4), ship_date TIMESTAMP, PRIMARY KEY (rfq_number, item));
CREATE TABLE IF NOT EXISTS swap_order (swap_order_number VARCHAR(30) PRIMARY KEY, vendor_id VARCHAR(30), swap_date TIMESTAMP, status VARCHAR(20));
CREATE TABLE IF NOT EXISTS swap_order_item (swap_order_number VARCHAR(30), item INT, part_number VARCHAR(50), description VARCHAR(200), quantity DECIMAL(18,4), PRIMARY KEY (swap_order_number, item));
-- Statements and AP aging: the bill-to of an AR invoice, the exchange rate of an AP invoice
-- (units of its currency per unit of the company currency), customer (AR) and vendor (AP) prepayments.
CREATE TABLE IF NOT EXISTS prepayment (prepay_number VARCHAR(30), side VARCHAR(2), cv_id VARCHAR(30), prepay_date TIMESTAMP, currency VARCHAR(10), amount DECIMAL(18,2) DEFAULT 0, applied_amount DECIMAL(18,2) DEFAULT 0, po_number VARCHAR(30), PRIMARY KEY (side, prepay_number));
-- Manufacturing and engineering: work order items with their time cards, work instructions
-- and their sequences (estimates and averages in hours, also split into h/m/s), bills of material.
CREATE TABLE IF NOT EXISTS work_order_item (wo_number VARCHAR(30), item INT, part_number VARCHAR(50), part_type VARCHAR(20), description VARCHAR(200), vendor_id VARCHAR(30), PRIMARY KEY (wo_number, item));
CREATE TABLE IF NOT EXISTS time_card (card_id IDENTITY PRIMARY KEY, wo_number VARCHAR(30), item INT, work_center_id VARCHAR(30), work_date TIMESTAMP, hours DECIMAL(18,4) DEFAULT 0, labor_cost DECIMAL(18,2) DEFAULT 0);
CREATE TABLE IF NOT EXISTS work_instruction (wi_number VARCHAR(30) PRIMARY KEY, description VARCHAR(200));
CREATE TABLE IF NOT EXISTS work_instruction_sequence (wi_number VARCHAR(30), seq_number VARCHAR(10), description VARCHAR(2000), est_hours DECIMAL(18,8), est_setup DECIMAL(18,8), est_hours_h INT, est_hours_m INT, est_hours_s INT, est_setup_h INT, est_setup_m INT, est_setup_s INT, avg_hours_h INT, avg_hours_m INT, avg_hours_s INT, avg_setup_h INT, avg_setup_m INT, avg_setup_s INT, tool_number VARCHAR(200), work_center VARCHAR(30), status VARCHAR(10), special_process VARCHAR(3) DEFAULT 'N', out_sourcing VARCHAR(3) DEFAULT 'N', PRIMARY KEY (wi_number, seq_number));
CREATE TABLE IF NOT EXISTS bom (bom_number VARCHAR(50), bom_type VARCHAR(20), PRIMARY KEY (bom_number, bom_type));
CREATE TABLE IF NOT EXISTS bom_item (bom_number VARCHAR(50), bom_type VARCHAR(20), item INT, part_number VARCHAR(50), part_type VARCHAR(20), quantity DECIMAL(18,4), PRIMARY KEY (bom_number, bom_type, item));
-- Area J: ICRs, order documents (with the file), customers' catalogs and rules, RTV shippers, permissions.
CREATE TABLE IF NOT EXISTS icr (icr_number VARCHAR(30) PRIMARY KEY, icr_date TIMESTAMP, vendor_id VARCHAR(30));
CREATE TABLE IF NOT EXISTS icr_item (icr_number VARCHAR(30), item INT, part_number VARCHAR(50), quantity DECIMAL(18,4), reject_quantity DECIMAL(18,4), PRIMARY KEY (icr_number, item));
CREATE TABLE IF NOT EXISTS order_document (ii IDENTITY PRIMARY KEY, order_number VARCHAR(30), doc_type VARCHAR(10), file_name VARCHAR(200), description VARCHAR(200), file_data BLOB);
CREATE TABLE IF NOT EXISTS sg_customer_catalog (cust_id VARCHAR(30), part_number VARCHAR(50), part_type VARCHAR(20), comments VARCHAR(200), PRIMARY KEY (cust_id, part_number, part_type));
CREATE TABLE IF NOT EXISTS sg_customer_rule (cust_id VARCHAR(30) PRIMARY KEY, condition_desc VARCHAR(2000));
CREATE TABLE IF NOT EXISTS rtv_shipper (rtv_shipper_number VARCHAR(30) PRIMARY KEY, vendor_id VARCHAR(30), ship_date TIMESTAMP, status VARCHAR(20));
CREATE TABLE IF NOT EXISTS user_permission (user_id VARCHAR(30), permission_id VARCHAR(60), PRIMARY KEY (user_id, permission_id));
-- Purchasing home page: PO and part fields its searches read; vendor gateway users and messages, PO reviews, boilerplates, buyer codes.
CREATE TABLE IF NOT EXISTS vg_user (user_id VARCHAR(30) PRIMARY KEY, vendor_id VARCHAR(30), name VARCHAR(100), email VARCHAR(100));
CREATE TABLE IF NOT EXISTS vg_message (message_id IDENTITY PRIMARY KEY, doc_type VARCHAR(3), doc_number VARCHAR(30), user_id VARCHAR(30), status VARCHAR(20), message_date TIMESTAMP, message VARCHAR(2000));
CREATE TABLE IF NOT EXISTS po_review (po_number VARCHAR(30), employee_id VARCHAR(30), approver_name VARCHAR(60), status VARCHAR(20), review_date TIMESTAMP);
CREATE TABLE IF NOT EXISTS boilerplate (code VARCHAR(30) PRIMARY KEY, description VARCHAR(2000));
CREATE TABLE IF NOT EXISTS buyer_code (code VARCHAR(30) PRIMARY KEY, description VARCHAR(200));
